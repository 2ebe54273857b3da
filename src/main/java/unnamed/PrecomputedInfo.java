package unnamed;

/**
 * Marks data a curve keeps precomputed for one of its points.
 */
public interface PrecomputedInfo
{
}
