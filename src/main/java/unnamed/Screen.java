package unnamed;

/**
 * The key of a screen.
 */
public interface Screen {
}
