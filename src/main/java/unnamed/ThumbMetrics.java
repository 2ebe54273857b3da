package unnamed;

public final class ThumbMetrics {
    /**
     * Gap in dp between a switch's unpressed, checked 24dp thumb and its 32dp track edge: (32 - 24)
     * / 2.
     */
    public static final float inset = 4.0f;

    private ThumbMetrics() {
    }
}
