package unnamed;

/**
 * An opaque context handed on with a dependency (DependencyPair); its holders call no members.
 */
public interface Context {
}
