package unnamed;

/**
 * The back stack of screens a presenter navigates.
 */
public interface g29 {
    void pop();
}
