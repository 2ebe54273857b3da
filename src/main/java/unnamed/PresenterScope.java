package unnamed;

/**
 * The scope a presenter is created in.
 */
public interface PresenterScope {
}
