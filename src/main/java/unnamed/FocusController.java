package unnamed;

/**
 * Moves focus; direction codes: 1 next, 2 previous.
 */
public interface FocusController {
    boolean moveFocus(int focusDirection);
}
