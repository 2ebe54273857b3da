package unnamed;

/**
 * A value being loaded; it is either loading, its content, or an error.
 */
public interface Lce {
}
