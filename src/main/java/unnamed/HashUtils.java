package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int acc, int mult, String v) {
        return (acc + (v == null ? 0 : v.hashCode())) * mult;
    }

    public static int combine(int acc, int mult, boolean v) {
        return (acc + Boolean.hashCode(v)) * mult;
    }

    public static int combine(int acc, int mult, int v) {
        return (acc + Integer.hashCode(v)) * mult;
    }
}
