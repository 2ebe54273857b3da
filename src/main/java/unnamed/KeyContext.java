package unnamed;

/**
 * The context a result was produced in.
 */
public interface KeyContext {
}
