package unnamed;

/**
 * A text range packed into a long: start in the high 32 bits, end in the low 32 bits.
 */
public final class TextRange {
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
