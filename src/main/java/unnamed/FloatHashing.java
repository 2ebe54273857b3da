package unnamed;

public final class FloatHashing {
    private FloatHashing() {
    }

    /**
     * One step of a field-by-field hash: (hash + Float.hashCode(value)) * multiplier.
     */
    public static int combine(int hash, int multiplier, float value) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
