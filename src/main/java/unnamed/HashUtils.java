package unnamed;

/**
 * One step of a data class hash: the field's hash is added to the running value, which is then
 * multiplied. A null String hashes as 0.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int acc, int mult, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * mult;
    }

    public static int combine(int acc, int mult, boolean value) {
        return (acc + Boolean.hashCode(value)) * mult;
    }

    public static int combine(int acc, int mult, int value) {
        return (acc + value) * mult;
    }
}
