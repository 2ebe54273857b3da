package unnamed;

/**
 * Hash steps for int fields of data classes.
 */
public final class IntHashing {
    private IntHashing() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static int combine(int value, int acc, int mult) {
        return (acc + Integer.hashCode(value)) * mult;
    }
}
