package unnamed;

public final class VertexConstants {
    /**
     * The packed zero offset the builder's offsets start from.
     */
    public static final int STRIDE = 0;

    private VertexConstants() {
    }
}
