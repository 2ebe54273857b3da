package unnamed;

/**
 * A table of precomputed points, read by row index.
 */
public abstract class PointTable
{
    public abstract int size();

    // Reads every row, so the time taken does not depend on the (secret) index.
    public abstract ECPointBase lookupRowConstantTime(int index);

    public abstract ECPointBase lookupRow(int index);
}
