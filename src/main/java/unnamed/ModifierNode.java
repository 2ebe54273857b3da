package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * One node of a layout node's modifier chain. parent points toward the chain's head, child toward
 * its tail. kindSet holds the node's own kind bits; aggregateChildKindSet holds those of the node
 * and every node after it in the chain.
 */
public abstract class ModifierNode {
    public static final int KIND_LAYOUT = 0x2;
    public static final int KIND_DRAW = 0x4;
    public static final int KIND_FOCUS_TARGET = 0x400;
    public static final int KIND_FOCUS_EVENT = 0x1000;

    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;
    public LayoutTreeNode layoutNode;
    public CoroutineScope coroutineScope;

    public ModifierNode() {
        int kinds = 0;
        if (this instanceof MeasuringNode) {
            kinds |= KIND_LAYOUT;
        }
        if (this instanceof DrawingNode) {
            kinds |= KIND_DRAW;
        }
        if (this instanceof FocusTarget) {
            kinds |= KIND_FOCUS_TARGET;
        }
        if (this instanceof FocusEventNode) {
            kinds |= KIND_FOCUS_EVENT;
        }
        this.kindSet = kinds;
    }

    /**
     * Created on first use. Work launched in it starts at once on the calling thread.
     */
    public final CoroutineScope getCoroutineScope() {
        if (this.coroutineScope == null) {
            this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        }
        return this.coroutineScope;
    }

    public void onAttach() {
    }

    public void onReset() {
    }

    public boolean shouldAutoInvalidate() {
        return true;
    }
}
