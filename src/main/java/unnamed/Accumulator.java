package unnamed;

/**
 * The failures a Machine step gathers.
 */
public interface Accumulator {
}
