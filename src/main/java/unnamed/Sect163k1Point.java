/*
 * Implements addition, doubling, combined double-and-add and negation for points on a binary-field
 * curve, kept in projective form with one z coordinate. Each operation first handles infinity and
 * points with x zero. It then scales coordinates by the other operand's z, so values can be
 * compared without division. Results with x zero are rebuilt with the curve's coefficientB as y,
 * and getYCoord turns the stored y into the affine y.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;

/**
 * Point on a binary-field curve whose stored y is not the affine y; getYCoord converts it. Every
 * operation handles a point with x zero separately.
 */
public final class Sect163k1Point extends AbstractCurvePoint
{
    public Sect163k1Point(Curve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public Sect163k1Point(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    /**
     * Requires a normalized point; the copy has no curve and takes the affine y from getYCoord,
     * not the stored y.
     */
    @Override
    public final ECPointBase detach()
    {
        checkNormalized();
        FieldElement X = this.x;
        checkNormalized();
        return new Sect163k1Point(null, X, getYCoord());
    }

    @Override
    public final FieldElement getYCoord()
    {
        FieldElement X = x;
        FieldElement Y = y;

        if (isInfinity() || X.isZero())
        {
            return Y;
        }

        // Stored y is converted as (y + x) * x, divided by z unless z is one
        FieldElement A = Y.add(X).multiply(X);

        FieldElement Z = zs[0];
        if (!Z.isOne())
        {
            A = A.divide(Z);
        }
        return A;
    }

    /**
     * Compares the lowest bits of the stored y and of x; a point with x zero always yields false.
     */
    @Override
    public final boolean getCompressionYTilde()
    {
        FieldElement X = this.x;
        if (X.isZero())
            return false;

        return y.testBitZero() != X.testBitZero();
    }

    @Override
    public final ECPointBase add(ECPointBase b)
    {
        if (isInfinity())
            return b;

        if (b.isInfinity())
            return this;

        Curve curve = this.curve;

        FieldElement X1 = this.x;
        FieldElement X2 = b.x;

        // For a point with x zero, the operands are swapped so that the case falls to the
        // X2.isZero branch below; two such points give infinity.
        if (X1.isZero())
        {
            if (X2.isZero())
                return curve.getInfinity();

            return b.add(this);
        }

        FieldElement Y1 = this.y;
        FieldElement Z1 = zs[0];
        FieldElement Y2 = b.y;
        FieldElement Z2 = b.getZ();

        // Cross-multiplying by the other point's z gives both points a common denominator; a z of
        // one skips the multiply.
        boolean Z1IsOne = Z1.isOne();
        FieldElement U2 = X2, S2 = Y2;
        if (!Z1IsOne)
        {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        FieldElement U1 = X1, S1 = Y1;
        if (!Z2IsOne)
        {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        FieldElement SY = S1.add(S2);

        // Addition is XOR in a binary field, so H is zero exactly when the scaled x values match;
        // SY zero then means equal points, and the code doubles, otherwise the result is infinity.
        FieldElement H = U1.add(U2);
        if (H.isZero())
        {
            if (SY.isZero())
                return twice();
            return curve.getInfinity();
        }

        FieldElement DX, DY, DZ;

        if (X2.isZero())
        {
            // The other point has x == 0: work on the normalized form of this point
            ECPointBase normalized = normalize();
            FieldElement X1b = normalized.x;
            FieldElement Y1b = normalized.getYCoord();

            // With this point normalized, the slope L1 uses affine values and the result gets z
            // one.
            FieldElement L1 = Y1b.add(Y2).divide(X1b);
            DX = L1.square().add(L1).add(X1b);
            DX = DX.addOne();
            // A result with x zero gets curve.coefficientB as its y.
            if (DX.isZero())
                return new Sect163k1Point(curve, DX, curve.coefficientB);

            DY = L1.multiply(X1b.add(DX)).add(DX).add(Y1b).divide(DX).add(DX);
            DZ = curve.fromBigInteger(ECConstants.ONE);
        }
        else
        {
            // The general case stays projective with no division; the new z is SY times H squared,
            // times each input z that is not one.
            FieldElement HSquared = H.square();
            FieldElement AU2 = SY.multiply(U2);
            DX = SY.multiply(U1).multiply(AU2);
            if (DX.isZero())
                return new Sect163k1Point(curve, DX, curve.coefficientB);

            FieldElement SYHSquaredZ2 = SY.multiply(HSquared);
            if (!Z2IsOne)
                SYHSquaredZ2 = SYHSquaredZ2.multiply(Z2);
            DY = AU2.add(HSquared).squarePlusProduct(SYHSquaredZ2, Y1.add(Z1));
            if (!Z1IsOne)
                DZ = SYHSquaredZ2.multiply(Z1);
            else
                DZ = SYHSquaredZ2;
        }

        return new Sect163k1Point(curve, DX, DY, new FieldElement[] { DZ });
    }

    @Override
    public final ECPointBase twice()
    {
        if (isInfinity())
            return this;

        Curve curve = this.curve;
        FieldElement X1 = this.x;
        if (X1.isZero())
            return curve.getInfinity();

        FieldElement Y1 = this.y;
        FieldElement Z1 = zs[0];

        // When Z1 is one, Y1Z1 and Z1Squared stay Y1 and Z1, saving two field operations; a zero T
        // means a result with x zero.
        boolean Z1IsOne = Z1.isOne();
        FieldElement Y1Z1 = Y1;
        if (!Z1IsOne)
        {
            Y1Z1 = Y1Z1.multiply(Z1);
        }
        FieldElement Z1Squared = Z1;
        if (!Z1IsOne)
        {
            Z1Squared = Z1Squared.square();
        }
        FieldElement T = FieldArithmetic.squarePlusSum(Y1, Y1Z1, Z1Squared);
        if (T.isZero())
            return new Sect163k1Point(curve, T, curve.coefficientB);

        FieldElement X3 = T.square();
        FieldElement Z3 = T;
        if (!Z1IsOne)
        {
            Z3 = T.multiply(Z1Squared);
        }

        FieldElement S = Y1.add(X1).square();
        FieldElement Y3 = S.add(T).add(Z1Squared).multiply(S).add(X3);

        return new Sect163k1Point(curve, X3, Y3, new FieldElement[] { Z3 });
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this.twice();
        }
        Curve curve = this.curve;
        FieldElement X1 = this.x;
        // Doubling a point with x zero gives infinity, so twice this plus b is just b.
        if (X1.isZero())
        {
            return b;
        }
        FieldElement X2 = b.x;
        FieldElement Z2 = b.getZ();
        // The combined formula needs b with x nonzero and z one; any other b is doubled and added
        // in separate steps.
        if (X2.isZero() || !Z2.isOne())
        {
            return this.twice().add(b);
        }

        FieldElement Y1 = this.y, Z1 = zs[0];
        FieldElement Y2 = b.y;

        FieldElement X1Squared = X1.square();
        FieldElement Y1Squared = Y1.square();
        FieldElement Z1Squared = Z1.square();
        FieldElement Y1Z1 = Y1.multiply(Z1);

        FieldElement T = Z1Squared.add(Y1Squared).add(Y1Z1);
        FieldElement A = Y2.multiply(Z1Squared).add(Y1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        FieldElement X2Z1Squared = X2.multiply(Z1Squared);
        FieldElement B = X2Z1Squared.add(T).square();

        // A zero B marks matching x values; with A also zero, b is doubled, otherwise the result
        // is infinity.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return b.twice();
            }
            return curve.getInfinity();
        }

        if (A.isZero())
        {
            return new Sect163k1Point(curve, A, curve.coefficientB);
        }

        FieldElement X3 = A.square().multiply(X2Z1Squared);
        FieldElement Z3 = A.multiply(B).multiply(Z1Squared);
        FieldElement Y3 = A.add(B).square().multiplyPlusProduct(T, Y2.addOne(), Z3);

        return new Sect163k1Point(curve, X3, Y3, new FieldElement[] { Z3 });
    }

    @Override
    public final ECPointBase negate()
    {
        // Negation keeps x and z and adds z to the stored y; a point with x zero comes back
        // unchanged.
        if (isInfinity() || x.isZero())
            return this;
        FieldElement Z1 = zs[0];
        return new Sect163k1Point(curve, x, y.add(Z1), new FieldElement[] { Z1 });
    }
}
