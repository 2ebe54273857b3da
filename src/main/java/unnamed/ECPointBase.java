package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;

/**
 * A point of an elliptic curve: x, y and the projective z values of the curve's coordinate
 * system. Infinity has no x and y. A point made with no curve is a detached copy.
 */
public abstract class ECPointBase
{
    public final Curve curve;
    public final FieldElement x;
    public final FieldElement y;
    public final FieldElement[] zs;

    protected ECPointBase(Curve curve, FieldElement x, FieldElement y)
    {
        this(curve, x, y, initialZCoords(curve));
    }

    protected ECPointBase(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    // The z values of an affine point: none in systems 0 (affine) and 5 (lambda-affine), one and
    // a for system 4 (modified Jacobian), one otherwise.
    static FieldElement[] initialZCoords(Curve curve)
    {
        int coord = curve == null ? ECCurve.COORD_AFFINE : curve.coord;
        if (coord == ECCurve.COORD_AFFINE || coord == ECCurve.COORD_LAMBDA_AFFINE)
        {
            return new FieldElement[0];
        }
        FieldElement one = curve.fromBigInteger(ECConstants.ONE);
        if (coord == ECCurve.COORD_JACOBIAN_MODIFIED)
        {
            return new FieldElement[]{ one, curve.coefficientA };
        }
        return new FieldElement[]{ one };
    }

    public int getCurveCoordinateSystem()
    {
        return curve == null ? ECCurve.COORD_AFFINE : curve.coord;
    }

    public boolean isInfinity()
    {
        return x == null || y == null;
    }

    public FieldElement getZ()
    {
        return zs.length == 0 ? null : zs[0];
    }

    public void checkNormalized()
    {
        int coord = getCurveCoordinateSystem();
        if (coord != ECCurve.COORD_AFFINE && coord != ECCurve.COORD_LAMBDA_AFFINE && !isInfinity() && !zs[0].isOne())
        {
            throw new IllegalStateException("point not in normal form");
        }
    }

    // The same point with z one, on the same curve.
    public ECPointBase normalize()
    {
        int coord = getCurveCoordinateSystem();
        if (isInfinity() || coord == ECCurve.COORD_AFFINE || coord == ECCurve.COORD_LAMBDA_AFFINE || zs[0].isOne())
        {
            return this;
        }
        FieldElement zInv = zs[0].invert();
        if (coord == ECCurve.COORD_HOMOGENEOUS || coord == ECCurve.COORD_LAMBDA_PROJECTIVE)
        {
            return curve.createRawPoint(x.multiply(zInv), y.multiply(zInv));
        }
        // Jacobian systems: x = X / Z^2, y = Y / Z^3
        FieldElement zInv2 = zInv.square();
        return curve.createRawPoint(x.multiply(zInv2), y.multiply(zInv2.multiply(zInv)));
    }

    // The y value of the point as stored (lambda-based systems turn it back into y).
    public abstract FieldElement getYCoord();

    public abstract ECPointBase add(ECPointBase b);

    public abstract ECPointBase twice();
}
