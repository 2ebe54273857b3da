package unnamed;

import org.bouncycastle.math.ec.ECPoint;

/**
 * A point of a prime-field curve (PrimeCurve), in the curve's Jacobian coordinates: x = X / Z^2,
 * y = Y / Z^3. Sums and doubles are Bouncy Castle's on the same curve and come back affine.
 */
public final class PrimeCurvePoint extends ECPointBase
{
    public PrimeCurvePoint(Curve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public PrimeCurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public FieldElement getYCoord()
    {
        return y;
    }

    @Override
    public ECPointBase add(ECPointBase b)
    {
        return fromLibrary(toLibrary().add(((PrimeCurvePoint) b).toLibrary()));
    }

    @Override
    public ECPointBase twice()
    {
        return fromLibrary(toLibrary().twice());
    }

    private ECPoint toLibrary()
    {
        org.bouncycastle.math.ec.ECCurve library = ((PrimeCurve) curve).library();
        if (isInfinity())
        {
            return library.getInfinity();
        }
        ECPointBase p = normalize();
        return library.createPoint(p.x.toBigInteger(), p.y.toBigInteger());
    }

    private ECPointBase fromLibrary(ECPoint p)
    {
        if (p.isInfinity())
        {
            return curve.getInfinity();
        }
        p = p.normalize();
        return curve.createRawPoint(curve.fromBigInteger(p.getAffineXCoord().toBigInteger()), curve.fromBigInteger(p.getAffineYCoord().toBigInteger()));
    }
}
