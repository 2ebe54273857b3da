package unnamed;

/**
 * Text and hash of a set of window-insets sides held as flag bits: 8 left in left-to-right, 4
 * right in left-to-right, 2 left in right-to-left, 1 right in right-to-left, 16 top, 32 bottom.
 */
public final class InsetsSides {
    private InsetsSides() {
    }

    public static int hashCode(int sides) {
        return Integer.hashCode(sides);
    }

    /**
     * Names every side whose flags are all set, e.g. 9 gives "WindowInsetsSides(Start)".
     */
    public static String toString(int sides) {
        StringBuilder names = new StringBuilder();
        appendIfSet(names, sides, 9, "Start");
        appendIfSet(names, sides, 10, "Left");
        appendIfSet(names, sides, 16, "Top");
        appendIfSet(names, sides, 6, "End");
        appendIfSet(names, sides, 5, "Right");
        appendIfSet(names, sides, 32, "Bottom");
        return "WindowInsetsSides(" + names + ")";
    }

    private static void appendIfSet(StringBuilder names, int sides, int side, String name) {
        if ((sides & side) == side) {
            if (names.length() > 0) {
                names.append('+');
            }
            names.append(name);
        }
    }
}
