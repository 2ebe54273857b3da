package unnamed;

/**
 * A text range packed into a long: start in the high 32 bits, end in the low 32 bits.
 */
public final class TextRange {
    /**
     * Start (and end) of the empty range at the beginning of the text.
     */
    public static final int c = 0;

    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int getStart(long packedValue) {
        return (int) (packedValue >> 32);
    }

    public static int getEnd(long packedValue) {
        return (int) (packedValue & 0xFFFFFFFFL);
    }
}
