package unnamed;

/**
 * A tree node and its height, as kept on the stack that builds a subtree root.
 */
public final class q69 {
    public final int b;
    public final byte[] a;

    public q69(int height, byte[] node) {
        this.b = height;
        this.a = node;
    }
}
