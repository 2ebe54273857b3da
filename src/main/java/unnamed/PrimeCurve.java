package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * A curve y^2 = x^3 + ax + b over the prime field GF(q).
 */
public abstract class PrimeCurve extends Curve
{
    public final BigInteger q;

    protected PrimeCurve(BigInteger q)
    {
        this.q = q;
    }

    public BigInteger getField()
    {
        return q;
    }

    public abstract Curve cloneCurve();

    public abstract boolean supportsCoordinateSystem(int coord);

    // A lookup table of the affine x and y of the first count points.
    public abstract PointTable packPoints(ECPointBase[] points, int count);

    // A uniformly drawn non-zero field element.
    public abstract FieldElement randomFieldElement(SecureRandom random);

    // The same curve in Bouncy Castle, whose point arithmetic the points of this curve use.
    public org.bouncycastle.math.ec.ECCurve library()
    {
        return new org.bouncycastle.math.ec.ECCurve.Fp(getField(), coefficientA.toBigInteger(), coefficientB.toBigInteger(), order, cofactor);
    }
}
