package unnamed;

/**
 * The context a presenter is made in.
 */
public interface PresenterContext {
}
