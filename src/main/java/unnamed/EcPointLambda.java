/*
 * Point on a binary-field elliptic curve held as x, a stored y that holds lambda, and one z
 * coordinate. It provides addition, doubling, combined double-and-add and negation for that form.
 * A point whose x is zero is a special case throughout: it is built affinely with y equal to
 * sqrt(b), and its y field holds that y rather than lambda.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;

public final class EcPointLambda extends AbstractCurvePoint {

    public EcPointLambda(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public EcPointLambda(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final ECPointBase detach() {
        // checkNormalized runs before both reads. The copy has no curve, and its y field holds the
        // result of getYCoord rather than lambda.
        checkNormalized();
        FieldElement ex = x;
        checkNormalized();
        FieldElement ey = getYCoord();
        return new EcPointLambda(null, ex, ey);
    }

    // The stored y holds lambda; the affine y is recovered as (lambda + x) * x / z.
    @Override
    public final FieldElement getYCoord() {
        FieldElement X1 = x;
        FieldElement Y1 = y;
        // For infinity or the x = 0 point, the stored y is returned as is.
        if (isInfinity() || X1.isZero()) {
            return Y1;
        }
        FieldElement T;
        T = Y1.add(X1).multiply(X1);
        FieldElement Z1 = zs[0];
        if (!Z1.isOne()) {
            T = T.divide(Z1);
        }
        return T;
    }

    @Override
    public final boolean getCompressionYTilde() {
        FieldElement ex = x;
        // True only when x is nonzero and the low bits of lambda and x differ; x = 0 gives false.
        return !ex.isZero() && y.testBitZero() != ex.testBitZero();
    }

    @Override
    public final ECPointBase add(ECPointBase b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        Curve curve = this.curve;
        FieldElement x1 = x;
        FieldElement x2 = b.x;
        // If this point has x = 0, the operands swap so the code below sees a nonzero x1. Two such
        // points sum to infinity.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return b.add(this);
        }
        FieldElement y1 = y;
        FieldElement Z1 = zs[0];
        FieldElement y2 = b.y;
        FieldElement Z2 = b.getZ();
        boolean Z1IsOne = Z1.isOne();
        FieldElement u2;
        FieldElement s2;
        // Multiplying by the other point's z brings both points to a common denominator. Each
        // multiplication is skipped when that z is one.
        if (!Z1IsOne) {
            u2 = x2.multiply(Z1);
            s2 = y2.multiply(Z1);
        } else {
            s2 = y2;
            u2 = x2;
        }

        boolean Z2IsOne = Z2.isOne();
        FieldElement s1;
        if (!Z2IsOne) {
            x1 = x1.multiply(Z2);
            s1 = y1.multiply(Z2);
        } else {
            s1 = y1;
        }

        FieldElement y21 = s1.add(s2);
        FieldElement x21 = x1.add(u2);
        // Equal scaled x with equal scaled lambda means the same point, so it doubles. Equal x
        // with different lambda means the points are negatives of each other and sum to infinity.
        if (x21.isZero()) {
            if (y21.isZero()) {
                return twice();
            }

            return curve.getInfinity();
        }
        FieldElement X3, Y3;
        FieldElement Z3;
        // When b is the x = 0 point, its y is used unscaled. This point is normalized so the sum
        // follows affine formulas and gets z = 1.
        if (x2.isZero()) {
            ECPointBase normalized = normalize();

            FieldElement normalizedX = normalized.x;
            FieldElement normalizedY = normalized.getYCoord();
            FieldElement t = normalizedY.add(y2).divide(normalizedX);
            X3 = t.square().add(t).add(normalizedX).addOne();

            if (X3.isZero()) {
                return new EcPointLambda(curve, X3, curve.coefficientB.sqrt());
            }

            Y3 = t.multiply(normalizedX.add(X3)).add(X3).add(normalizedY).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            FieldElement bSquared = x21.square();
            FieldElement au2 = y21.multiply(u2);
            X3 = y21.multiply(x1).multiply(au2);
            if (X3.isZero()) {
                return new EcPointLambda(curve, X3, curve.coefficientB.sqrt());
            }
            // abz2 is A times B squared, also times Z2 when Z2 is not one. It is reused both for
            // Y3 and for Z3 = abz2 times Z1.
            FieldElement abz2 = y21.multiply(bSquared);
            if (!Z2IsOne) {
                abz2 = abz2.multiply(Z2);
            }
            Y3 = au2.add(bSquared).squarePlusProduct(abz2, y1.add(Z1));

            if (!Z1IsOne) {
                Z3 = abz2.multiply(Z1);
            } else {
                Z3 = abz2;
            }
        }
        FieldElement[] zs = new FieldElement[1];
        zs[0] = Z3;
        return new EcPointLambda(curve, X3, Y3, zs);
    }

    @Override
    public final ECPointBase twice() {
        if (isInfinity()) {
            return this;
        }
        Curve curve = this.curve;
        FieldElement X1 = x;
        if (X1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement Y1 = y;
        FieldElement Z1 = zs[0];
        boolean Z1IsOne = Z1.isOne();

        FieldElement Y1Z1;
        if (Z1IsOne) {
            Y1Z1 = Y1;
        } else {
            Y1Z1 = Y1.multiply(Z1);
        }

        FieldElement Z1Squared;
        if (Z1IsOne) {
            Z1Squared = Z1;
        } else {
            Z1Squared = Z1.square();
        }

        FieldElement T = FieldArithmetic.squarePlusSum(Y1, Y1Z1, Z1Squared);
        // T = 0 yields the x = 0 point, built affinely with y = sqrt(b).
        if (T.isZero()) {
            return new EcPointLambda(curve, T, curve.coefficientB.sqrt());
        }

        FieldElement TSquared = T.square();

        FieldElement Z3;
        if (Z1IsOne) {
            Z3 = T;
        } else {
            Z3 = T.multiply(Z1Squared);
        }

        if (!Z1IsOne) {
            // X1 is scaled by Z1 only for the Y3 formula; the new x comes from T.
            X1 = X1.multiply(Z1);
        }

        FieldElement Y3 = X1.squarePlusProduct(T, Y1Z1).add(TSquared).add(Z3);
        FieldElement[] zs = new FieldElement[1];
        zs[0] = Z3;
        // The new x is T squared. Z3 is T * Z1^2, or just T when Z1 is 1.
        return new EcPointLambda(curve, TSquared, Y3, zs);
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }
        Curve curve = this.curve;
        FieldElement x1 = this.x;
        // Doubling an x = 0 point gives infinity, as twice shows, so twice-plus-b is just b.
        if (x1.isZero()) {
            return b;
        }
        FieldElement x2 = b.x, z2 = b.getZ();
        // The single-formula path needs b to have a nonzero x and z equal to one. Any other b
        // falls back to twice().add(b) at the end.
        if (!x2.isZero() && z2.isOne()) {
            FieldElement y1 = this.y, Z1 = zs[0];
            FieldElement y2 = b.y;

            FieldElement X1Squared = x1.square();
            FieldElement YSquared = y1.square();
            FieldElement Z1Squared = Z1.square();
            FieldElement Y1Z1 = y1.multiply(Z1);

            FieldElement T = Z1Squared.add(YSquared).add(Y1Z1);
            FieldElement A = y2.multiply(Z1Squared).add(YSquared).multiplyPlusProduct(T, X1Squared, Z1Squared);
            FieldElement X2Z1Squared = x2.multiply(Z1Squared);
            FieldElement B = X2Z1Squared.add(T).square();
            // B zero means 2P and b share an x. If A is also zero they are equal and b.twice() is
            // the sum; otherwise they cancel to infinity.
            if (B.isZero()) {
                if (A.isZero()) {
                    return b.twice();
                }

                return curve.getInfinity();
            }
            // A zero makes the sum the x = 0 point, built affinely.
            if (A.isZero()) {
                return new EcPointLambda(curve, A, curve.coefficientB.sqrt());
            }

            FieldElement X3 = A.square().multiply(X2Z1Squared);
            FieldElement Z3 = A.multiply(B).multiply(Z1Squared);
            FieldElement Y3 = A.add(B).square().multiplyPlusProduct(T, y2.addOne(), Z3);
            FieldElement[] zs = new FieldElement[1];
            zs[0] = Z3;
            return new EcPointLambda(curve, X3, Y3, zs);
        }
        return twice().add(b);
    }

    @Override
    public final ECPointBase negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        // The x = 0 point is its own negative.
        if (x.isZero()) {
            return this;
        }
        FieldElement y = this.y;
        FieldElement z = zs[0];
        Curve curve = this.curve;
        // Negation keeps x and z and adds z to lambda; at z = 1 that gives lambda + 1.
        FieldElement y2 = y.add(z);
        FieldElement[] zs = new FieldElement[1];
        zs[0] = z;
        return new EcPointLambda(curve, x, y2, zs);
    }
}
