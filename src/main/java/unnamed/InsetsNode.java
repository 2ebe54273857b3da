/*
 * On attach, a node finds the nearest insets node above it and combines that node's result with
 * its own. The search covers its own modifier chain first, then each ancestor layout node's chain,
 * walking back from the tail. publishInsets pushes the combined value down to the first insets
 * node on each downward path. incomingInsets starts as zero insets, so a node with no insets
 * ancestor combines onto nothing.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;

/**
 * A node that takes the insets its ancestors already consumed (incomingInsets), adds its own
 * (combinedInsets) and hands those on to the insets nodes below it.
 */
public abstract class InsetsNode extends ModifierNode {
    public WindowInsets incomingInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
    /**
     * Until onAttach runs, the combined value is the same zero-insets object as the incoming one.
     */
    public WindowInsets combinedInsets = this.incomingInsets;

    public abstract WindowInsets combine(WindowInsets incomingInsets);

    public abstract void rebuildInsets();

    @Override
    public void onAttach() {
        // With no ancestor, incomingInsets keeps the value it already had, which is zero on a
        // first attach.
        InsetsNode ancestor = findAncestor();
        if (ancestor != null) {
            this.incomingInsets = ancestor.combinedInsets;
        }
        this.combinedInsets = combine(this.incomingInsets);
    }

    private InsetsNode findAncestor() {
        ModifierNode node = this.parent;
        // The search covers earlier nodes in this chain via parent links, then each ancestor
        // layout node's chain from its tail.
        for (LayoutTreeNode layoutNode = this.layoutNode; layoutNode != null; ) {
            for (; node != null; node = node.parent) {
                if (node instanceof InsetsNode) {
                    return (InsetsNode) node;
                }
            }
            layoutNode = layoutNode.getParentNode();
            node = layoutNode != null ? layoutNode.nodes.tail : null;
        }
        return null;
    }

    /**
     * Hands combinedInsets to the nearest insets node on each path below this one, which rebuilds
     * and hands on its own.
     */
    public final void publishInsets() {
        // A detached node has no tree to publish into.
        if (this.layoutNode == null) {
            return;
        }
        // A later insets node in this node's own chain takes over, and nothing further down is
        // visited from here.
        for (ModifierNode node = this.child; node != null; node = node.child) {
            if (node instanceof InsetsNode) {
                receive((InsetsNode) node);
                return;
            }
        }
        // Otherwise each child layout node is searched depth-first.
        for (LayoutTreeNode childNode : this.layoutNode.children) {
            publishTo(childNode);
        }
    }

    private void publishTo(LayoutTreeNode layoutNode) {
        // Each layout node's chain is scanned from head, and the subtree below the first insets
        // node found is not visited.
        for (ModifierNode node = layoutNode.nodes.head; node != null; node = node.child) {
            if (node instanceof InsetsNode) {
                receive((InsetsNode) node);
                return;
            }
        }
        for (LayoutTreeNode childNode : layoutNode.children) {
            publishTo(childNode);
        }
    }

    private void receive(InsetsNode node) {
        // The new value is set before rebuildInsets, so the rebuild reads it.
        node.incomingInsets = this.combinedInsets;
        node.rebuildInsets();
    }
}
