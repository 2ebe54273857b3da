package unnamed;

import org.bouncycastle.math.ec.ECConstants;

/**
 * The point keeps x, lambda and a single Z in zs[0]; the methods skip multiplications when Z's isOne()
 * holds.
 */
public final class EllipticCurvePoint2
        extends AbstractCurvePoint {

    public EllipticCurvePoint2(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public EllipticCurvePoint2(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final ECPointBase detach() {
        // Builds a point with a null curve from this.x and getYCoord(), calling checkNormalized() before each read.
        checkNormalized();
        FieldElement x = this.x;
        checkNormalized();
        return new EllipticCurvePoint2(null, x, getYCoord());
    }

    @Override
    public final FieldElement getYCoord() {
        FieldElement x = this.x;
        FieldElement lambda = this.y;
        if (!isInfinity() && !x.isZero()) {
            FieldElement y = lambda.add(x).multiply(x);
            FieldElement z = zs[0];
            if (z.isOne()) {
                return y;
            }
            return y.divide(z);
        }
        return lambda;
    }

    @Override
    public final boolean getCompressionYTilde() {
        FieldElement x = this.x;
        if (x.isZero()) {
            return false;
        }
        // Always false when x passes isZero(); otherwise it compares testBitZero() of y and x.
        return y.testBitZero() != x.testBitZero();
    }

    @Override
    public final ECPointBase add(ECPointBase other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        Curve curve = this.curve;
        FieldElement x1 = this.x;
        FieldElement x2 = other.x;
        // When only this point's x passes isZero(), the operands swap so the other point's branches
        // handle it.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement l1 = this.y;
        FieldElement z1 = zs[0];
        FieldElement l2 = other.y;
        FieldElement z2 = other.getZ();
        boolean z1IsOne = z1.isOne();
        // Each side is scaled by the other point's Z to reach a common denominator, skipping any Z
        // whose isOne() holds.
        FieldElement u2 = x2;
        FieldElement s2 = l2;
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        }
        boolean z2IsOne = z2.isOne();
        FieldElement u1 = x1;
        FieldElement s1 = l1;
        if (!z2IsOne) {
            u1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        }
        FieldElement lambdaSum = s1.add(s2);
        FieldElement xSum = u1.add(u2);
        // Equal scaled x means either a doubling, when the lambdas also match and twice() is used, or
        // curve.getInfinity().
        if (xSum.isZero()) {
            return lambdaSum.isZero() ? twice() : curve.getInfinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        // When the other x passes isZero(), this point is first normalized with normalize() and its affine x
        // and y are used.
        if (x2.isZero()) {
            ECPointBase normalized = normalize();
            FieldElement nx = normalized.x;
            FieldElement ny = normalized.getYCoord();
            FieldElement l = ny.add(l2).divide(nx);
            x3 = l.square().add(l).add(nx).addOne();
            // An x3 that passes isZero() gives a point with curve.coefficientB.sqrt() as its second coordinate and no
            // Z array.
            if (x3.isZero()) {
                return new EllipticCurvePoint2(curve, x3, curve.coefficientB.sqrt());
            }
            l3 = l.multiply(nx.add(x3)).add(x3).add(ny).divide(x3).add(x3);
            z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            FieldElement xSumSquared = xSum.square();
            FieldElement au1 = lambdaSum.multiply(u1);
            FieldElement au2 = lambdaSum.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new EllipticCurvePoint2(curve, x3, curve.coefficientB.sqrt());
            }
            FieldElement lz = lambdaSum.multiply(xSumSquared);
            // z2 is folded into lz only when it was used for scaling above.
            if (!z2IsOne) {
                lz = lz.multiply(z2);
            }
            l3 = au2.add(xSumSquared).squarePlusProduct(lz, l1.add(z1));
            if (!z1IsOne) {
                z3 = lz.multiply(z1);
            } else {
                z3 = lz;
            }
        }
        return new EllipticCurvePoint2(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public final ECPointBase twice() {
        if (isInfinity()) {
            return this;
        }
        Curve curve = this.curve;
        FieldElement x = this.x;
        if (x.isZero()) {
            return curve.getInfinity();
        }
        FieldElement y = this.y;
        FieldElement[] zs = this.zs;
        FieldElement z = zs[0];
        boolean zIsOne = z.isOne();
        FieldElement yz = y;
        if (!zIsOne) {
            yz = y.multiply(z);
        }
        // A Z whose isOne() holds is reused as-is instead of squared, and z3 and xz take the same
        // shortcut.
        FieldElement zSquared = zIsOne ? z : z.square();
        FieldElement t = FieldArithmetic.squarePlusSum(y, yz, zSquared);
        if (t.isZero()) {
            return new EllipticCurvePoint2(curve, t, curve.coefficientB.sqrt());
        }
        FieldElement x3 = t.square();
        FieldElement z3 = zIsOne ? t : t.multiply(zSquared);
        FieldElement xz = zIsOne ? x : x.multiply(z);
        FieldElement y3 = xz.squarePlusProduct(t, yz).add(x3).add(z3);
        return new EllipticCurvePoint2(curve, x3, y3, new FieldElement[]{z3});
    }

    /**
     * Fused twice() followed by add(other); it runs only when other's Z passes isOne() and its x does not
     * pass isZero(), otherwise it falls back to twice().add(other).
     */
    @Override
    public final ECPointBase twicePlus(ECPointBase other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        Curve curve = this.curve;
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return other;
        }
        FieldElement x2 = other.x;
        FieldElement z2 = other.getZ();
        if (!x2.isZero() && z2.isOne()) {
            FieldElement l1 = this.y;
            FieldElement z1 = this.zs[0];
            FieldElement l2 = other.y;
            FieldElement x1Squared = x1.square();
            FieldElement l1Squared = l1.square();
            FieldElement z1Squared = z1.square();
            FieldElement l1z1 = l1.multiply(z1);
            FieldElement t = z1Squared.add(l1Squared).add(l1z1);
            FieldElement aTerm = l2.multiply(z1Squared).add(l1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
            FieldElement x2z1Squared = x2.multiply(z1Squared);
            FieldElement bTerm = x2z1Squared.add(t).square();
            // When bTerm passes isZero(), the result is other.twice() if aTerm also does, otherwise
            // curve.getInfinity().
            if (bTerm.isZero()) {
                if (aTerm.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (aTerm.isZero()) {
                return new EllipticCurvePoint2(curve, aTerm, curve.coefficientB.sqrt());
            }
            FieldElement x3 = aTerm.square().multiply(x2z1Squared);
            FieldElement z3 = aTerm.multiply(bTerm).multiply(z1Squared);
            FieldElement l3 = aTerm.add(bTerm).square().multiplyPlusProduct(t, l2.addOne(), z3);
            return new EllipticCurvePoint2(curve, x3, l3, new FieldElement[]{z3});
        }
        return twice().add(other);
    }

    @Override
    public final ECPointBase negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        FieldElement y = this.y;
        FieldElement z = this.zs[0];
        Curve curve = this.curve;
        // Keeps x and Z and replaces lambda with lambda.add(z); points whose x passes isZero() are
        // returned unchanged.
        FieldElement negatedY = y.add(z);
        return new EllipticCurvePoint2(curve, x, negatedY, new FieldElement[]{z});
    }
}
