package unnamed;

/**
 * Compares two one-of case numbers.
 */
public final class ProtoUtil {
    public static boolean equal(int first, int second) {
        return first == second;
    }
}
