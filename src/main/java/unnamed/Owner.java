package unnamed;

/**
 * The owner half of a DependencyPair.
 */
public interface Owner {
}
