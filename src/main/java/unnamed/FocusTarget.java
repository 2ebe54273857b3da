package unnamed;

/**
 * A node that can hold focus. Focus moving to a target makes the targets above it ActiveParent;
 * the targets it leaves become Inactive.
 */
public final class FocusTarget extends ModifierNode {
    public final FocusOwner owner;
    public FocusStatus focusState = FocusStatus.Inactive;
    public boolean canFocus = true;

    public FocusTarget(FocusOwner owner) {
        this.owner = owner;
    }

    public final FocusStatus getFocusState() {
        return this.focusState;
    }

    /**
     * Gives focus to this target. The direction is the one focus moves in to reach it; a target
     * takes focus from any direction while it can.
     */
    public final boolean requestFocus(int focusDirection) {
        if (!this.canFocus) {
            return false;
        }
        FocusTarget previous = this.owner.activeFocusTarget;
        if (previous != null) {
            previous.setChainState(FocusStatus.Inactive);
        }
        setChainState(FocusStatus.ActiveParent);
        this.focusState = FocusStatus.Active;
        this.owner.activeFocusTarget = this;
        return true;
    }

    /**
     * A focused target that can no longer be focused gives focus up.
     */
    public final void invalidateFocus() {
        if (!this.canFocus && this.owner.activeFocusTarget == this) {
            setChainState(FocusStatus.Inactive);
            this.owner.activeFocusTarget = null;
        }
    }

    /**
     * Gives this target and every target above it the state, and queues them and the focus event
     * nodes on the way for invalidation.
     */
    private void setChainState(FocusStatus state) {
        ModifierNode node = this;
        for (LayoutTreeNode layoutNode = this.layoutNode; layoutNode != null; ) {
            for (; node != null; node = node.parent) {
                if (node instanceof FocusTarget) {
                    ((FocusTarget) node).focusState = state;
                    this.owner.invalidator.scheduleInvalidation((FocusTarget) node);
                }
                if (node instanceof FocusEventNode) {
                    this.owner.invalidator.scheduleInvalidation((FocusEventNode) node);
                }
            }
            layoutNode = layoutNode.getParentNode();
            node = layoutNode != null ? layoutNode.nodes.tail : null;
        }
    }
}
