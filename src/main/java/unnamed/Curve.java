package unnamed;

import java.math.BigInteger;

/**
 * An elliptic curve: its field, coefficients a and b, group order and cofactor, and the
 * coordinate system its points use (0 affine, 1 homogeneous, 2 Jacobian, 4 modified Jacobian,
 * 5 lambda-affine, 6 lambda-projective).
 */
public abstract class Curve
{
    public FieldElement coefficientA;
    public FieldElement coefficientB;
    public BigInteger order;
    public BigInteger cofactor;
    public int coord;

    public abstract int getFieldSize();

    public abstract FieldElement fromBigInteger(BigInteger x);

    // A point from coordinates of this curve's system; its z values are those of an affine point.
    public abstract ECPointBase createRawPoint(FieldElement x, FieldElement y);

    public abstract ECPointBase createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs);

    public abstract ECPointBase getInfinity();
}
