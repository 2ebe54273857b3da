package unnamed;

import org.bouncycastle.math.ec.ECCurve;

/**
 * The curve sect233r1 (NIST B-233) over GF(2^233), its points CurvePoint, its elements GfElement.
 */
public final class Sect233r1Curve extends BinaryCurve
{
    // the z values of an affine point
    public static final FieldElement[] AFFINE_ZS = { new GfElement(new long[]{ 1L, 0L, 0L, 0L }) };

    public Sect233r1Curve()
    {
        super("sect233r1", ECCurve.COORD_LAMBDA_PROJECTIVE, GfElement::new, CurvePoint::new);
    }
}
