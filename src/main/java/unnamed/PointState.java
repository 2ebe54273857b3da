package unnamed;

/**
 * Mutable holder that pairs a point with its extension mapping. Both fields start null.
 */
public final class PointState implements PrecomputedInfo {
    public PointMapping extensions;
    public ECPointBase point;
}
