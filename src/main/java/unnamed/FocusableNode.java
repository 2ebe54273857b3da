package unnamed;

/**
 * A focusable element's node. focusOwner is the focus target it requests focus through.
 */
public final class FocusableNode {
    public final FocusTarget focusOwner;

    public FocusableNode(FocusTarget focusOwner) {
        this.focusOwner = focusOwner;
    }
}
