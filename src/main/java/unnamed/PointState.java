package unnamed;

/**
 * Mutable holder that pairs a point with its endomorphism mapping. Both fields start null.
 */
public final class PointState implements PrecomputedInfo {
    public PointMapping endomorphism;
    public ECPointBase point;
}
