package unnamed;

/**
 * Marker of a value that carries a HeldConfig configuration (see ConfigHolder).
 */
public interface ConfigCarrier {
}
