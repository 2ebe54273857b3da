package unnamed;

/**
 * A tree node and its height, as kept on the stack that builds a subtree root.
 */
public final class NodeEntry {
    public final int height;
    public final byte[] node;

    public NodeEntry(int height, byte[] node) {
        this.height = height;
        this.node = node;
    }
}
