package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A node of the layout tree with its chain of modifier nodes. Creating it links the chain from head
 * to tail (an inner node of no kind always ends it, so head and tail are never null), attaches
 * every node and adds it to its parent's children.
 */
public final class LayoutTreeNode {
    public final LayoutTreeNode parentNode;
    public final List<LayoutTreeNode> children = new ArrayList<>();
    public final ModifierNodeChain nodes;
    public boolean measurePending;

    public LayoutTreeNode(LayoutTreeNode parentNode, ModifierNode... chain) {
        ModifierNode[] modifiers = Arrays.copyOf(chain, chain.length + 1);
        modifiers[chain.length] = new ModifierNode() {
        };
        this.parentNode = parentNode;
        this.nodes = new ModifierNodeChain(modifiers[0], modifiers[chain.length]);
        if (parentNode != null) {
            parentNode.children.add(this);
        }

        int aggregate = 0;
        for (int i = modifiers.length - 1; i >= 0; --i) {
            ModifierNode node = modifiers[i];
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
            node.parent = i > 0 ? modifiers[i - 1] : null;
            node.child = i < modifiers.length - 1 ? modifiers[i + 1] : null;
            node.layoutNode = this;
        }

        for (ModifierNode node : modifiers) {
            node.isAttached = true;
            node.onAttach();
        }
    }

    public final LayoutTreeNode getParentNode() {
        return this.parentNode;
    }

    public final void invalidateMeasurement() {
        this.measurePending = true;
    }
}
