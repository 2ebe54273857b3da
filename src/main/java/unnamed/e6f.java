package unnamed;

/**
 * Marker of a value that carries a qw6 configuration (see ConfigHolder).
 */
public interface e6f {
}
