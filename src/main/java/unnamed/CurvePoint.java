/*
 * Arithmetic for points on an elliptic curve over a binary field. x holds X, zs[0] holds Z, and y
 * holds a value L from which getYCoord recovers the affine y as (L + X) times X divided by Z. add,
 * twice and twicePlus build results with a fresh Z. They fall back to the curve's infinity, to
 * doubling, or to the point (0, sqrt(b)) when a computed x is zero. Points whose x is zero keep
 * their plain y in the y field and get separate branches throughout.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;

/**
 * A point on an elliptic curve over a binary field.
 */
public final class CurvePoint extends AbstractCurvePoint {
    public CurvePoint(Curve curve, FieldElement x, FieldElement y) {
        super (curve, x, y);
    }

    public CurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super (curve, x, y, zs);
    }

    @Override
    public final ECPointBase detach() {
        checkNormalized();
        FieldElement X = x;
        checkNormalized();
        return new CurvePoint(null, X, getYCoord());
    }

    @Override
    public final FieldElement getYCoord() {
        FieldElement X = x, L = y;
        // Infinity and x = 0 points return the y field directly. Otherwise Y = (L + X) times X,
        // divided by Z unless Z is one.
        if (!isInfinity() && !X.isZero()) {
            FieldElement Y = L.add(X).multiply(X);
            FieldElement Z = zs[0];
            if (!Z.isOne())
                return Y.divide(Z);
            return Y;
        }
        return L;
    }

    @Override
    public final boolean getCompressionYTilde() {
        FieldElement X = x;
        if (X.isZero())
            return false;
        // The compression bit is the XOR of bit zero of L and bit zero of X, and it is false when
        // X is zero.
        if (y.testBitZero() != X.testBitZero())
            return true;
        return false;
    }

    @Override
    public final ECPointBase add(ECPointBase other) {
        if (isInfinity())
            return other;
        if (other.isInfinity())
            return this;
        Curve curve = this.curve;
        FieldElement X1 = x;
        FieldElement X2 = other.x;
        // Two x = 0 points sum to infinity. If only this point has x = 0, the sum is computed from
        // the other side, whose nonzero X1 reaches the affine branch below.
        if (X1.isZero()) {
            if (X2.isZero())
                return curve.getInfinity();
            return other.add(this);
        }
        FieldElement L1 = y, Z1 = zs[0];
        FieldElement L2 = other.y, Z2 = other.getZ();

        boolean Z1IsOne = Z1.isOne();
        FieldElement U2, S2;
        // Cross-multiplying by the other point's Z gives both points a common denominator without
        // inversions: U2 = X2·Z1 and S2 = L2·Z1, and likewise X1·Z2 and S1 = L1·Z2.
        if (!Z1IsOne) {
            U2 = X2.multiply(Z1);
            S2 = L2.multiply(Z1);
        } else {
            U2 = X2;
            S2 = L2;
        }
        boolean Z2IsOne = Z2.isOne();
        FieldElement S1;
        if (!Z2IsOne) {
            X1 = X1.multiply(Z2);
            S1 = L1.multiply(Z2);
        } else {
            S1 = L1;
        }
        FieldElement A = S1.add(S2);
        FieldElement B = X1.add(U2);
        // B = 0 means equal x. If L is also equal (A = 0) it is the same point and is doubled;
        // otherwise the points are negatives and the sum is infinity.
        if (B.isZero()) {
            if (A.isZero())
                return twice();
            else
                return curve.getInfinity();
        }

        FieldElement X3, L3, Z3;
        if (X2.isZero()) {
            // the other point has x == 0, so work in affine coordinates
            ECPointBase p = normalize();
            FieldElement X1n = p.x;
            FieldElement Y1 = p.getYCoord();
            // With X2 = 0 the other point's y field holds its plain y, so it combines directly
            // with Y1 into the affine slope.
            FieldElement L = Y1.add(L2).divide(X1n);
            X3 = L.square().add(L).add(X1n).addOne();
            // A zero X3 is returned as the point (0, sqrt(b)) instead of going through the
            // remaining formulas.
            if (X3.isZero()) {
                return new CurvePoint(curve, X3, curve.coefficientB.sqrt());
            }
            FieldElement Y3 = L.multiply(X1n.add(X3)).add(X3).add(Y1);
            L3 = Y3.divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            B = B.square();
            FieldElement AU1 = A.multiply(X1);
            FieldElement AU2 = A.multiply(U2);
            X3 = AU1.multiply(AU2);
            if (X3.isZero()) {
                return new CurvePoint(curve, X3, curve.coefficientB.sqrt());
            }
            FieldElement ABZ2 = A.multiply(B);
            if (!Z2IsOne)
                ABZ2 = ABZ2.multiply(Z2);
            L3 = AU2.add(B).squarePlusProduct(ABZ2, L1.add(Z1));
            if (!Z1IsOne)
                Z3 = ABZ2.multiply(Z1);
            else
                Z3 = ABZ2;
        }

        return new CurvePoint(curve, X3, L3, new FieldElement[]{ Z3
        });
    }

    @Override
    public final ECPointBase twice() {
        if (isInfinity())
            return this;
        Curve curve = this.curve;
        FieldElement X1 = x;
        if (X1.isZero())
            return curve.getInfinity(); // takes care of curves
        // having (0, 0)
        // as points of
        // order 2.

        FieldElement L1 = y, Z1 = zs[0];
        boolean Z1IsOne = Z1.isOne();
        FieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
        FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();
        // FieldArithmetic.squarePlusSum computes T from L1, L1·Z1 and Z1². A zero T makes X3 = T²
        // zero, so the double is returned as (0, sqrt(b)).
        FieldElement T = FieldArithmetic.squarePlusSum(L1, L1Z1, Z1Sq);
        if (T.isZero()) {
            return new CurvePoint(curve, T, curve.coefficientB.sqrt());
        }

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);
        FieldElement X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
        FieldElement L3 = X1Z1.squarePlusProduct(T, L1Z1).add(X3).add(Z3);

        return new CurvePoint(curve, X3, L3, new FieldElement[]{ Z3
        });
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase other) {
        if (isInfinity())
            return other;
        if (other.isInfinity())
            return twice();
        Curve curve = this.curve;
        FieldElement X1 = x;
        if (X1.isZero())
            return other;
        FieldElement X2 = other.x, Z2 = other.getZ();
        // The combined formula needs the other point affine (Z = 1) with nonzero x; otherwise it
        // falls back to twice().add(other).
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(other);
        }
        FieldElement L1 = y, Z1 = zs[0];
        FieldElement L2 = other.y;

        FieldElement X1Sq = X1.square();
        FieldElement L1Sq = L1.square();
        FieldElement Z1Sq = Z1.square();
        FieldElement L1Z1 = L1.multiply(Z1);
        FieldElement T = Z1Sq.add(L1Sq).add(L1Z1);
        FieldElement A = L2.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
        FieldElement X2Z1Sq = X2.multiply(Z1Sq);
        FieldElement B = X2Z1Sq.add(T).square();

        // B = 0 means twice this point shares the other's x. The result is then either the other
        // point doubled or infinity, depending on A.
        if (B.isZero()) {
            if (A.isZero())
                return other.twice();
            return curve.getInfinity();
        }

        // A = 0 would make X3 = A² times X2Z1Sq zero, so the point (0, sqrt(b)) is returned
        // directly.
        if (A.isZero()) {
            return new CurvePoint(curve, A, curve.coefficientB.sqrt());
        }

        FieldElement X3 = A.square().multiply(X2Z1Sq);
        FieldElement Z3 = A.multiply(B).multiply(Z1Sq);
        FieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2.addOne(), Z3);

        return new CurvePoint(curve, X3, L3, new FieldElement[]{ Z3
        });
    }

    @Override
    public final ECPointBase negate() {
        FieldElement X;
        // Infinity and x = 0 points are returned unchanged. Any other point is negated by adding Z
        // to L while keeping X and Z.
        if (isInfinity() || (X = x).isZero()) {
            return this;
        }
        FieldElement L = y, Z = zs[0];
        Curve curve = this.curve;

        return new CurvePoint(curve, X, L.add(Z), new FieldElement[]{ Z
        });
    }
}
