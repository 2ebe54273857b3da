package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * Appends value and then last, and returns the text.
     */
    public static String appendLast(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
