package unnamed;

/**
 * A point of a curve over a binary field. In the lambda systems (5 and 6) y holds
 * lambda = x + y/x, and the point with x zero, (0, sqrt(b)), keeps its plain y.
 */
public abstract class AbstractCurvePoint extends ECPointBase
{
    protected AbstractCurvePoint(Curve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    protected AbstractCurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    // A copy with no curve; the point must be normalized.
    public abstract ECPointBase detach();

    // The bit that picks y among the two points with this x in a compressed encoding.
    public abstract boolean getCompressionYTilde();

    // 2 * this + b
    public abstract ECPointBase twicePlus(ECPointBase b);

    public abstract ECPointBase negate();
}
