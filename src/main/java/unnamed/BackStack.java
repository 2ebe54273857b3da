package unnamed;

/**
 * The back stack of screens a presenter navigates.
 */
public interface BackStack {
    void pop();
}
