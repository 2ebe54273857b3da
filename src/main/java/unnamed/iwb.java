package unnamed;

/**
 * The kind SetFactories hands out by default.
 */
public enum iwb {
    Set
}
