package unnamed;

/**
 * The kind SetFactories hands out by default.
 */
public enum SetKind {
    Set
}
