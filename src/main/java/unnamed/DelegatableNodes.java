/*
 * Gives a modifier node's layout node, throwing IllegalStateException when node.node.layoutNode is
 * null instead of passing null on.
 */
package unnamed;

public final class DelegatableNodes {
    private DelegatableNodes() {
    }

    public static LayoutTreeNode requireLayoutNode(ModifierNode node) {
        LayoutTreeNode layoutNode = node.node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }
}
