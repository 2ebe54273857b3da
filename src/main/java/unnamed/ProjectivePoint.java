package unnamed;

import org.bouncycastle.math.ec.ECConstants;

/**
 * Point whose y field holds a derived coordinate rather than the affine y; getYCoord converts it
 * back. Points at infinity and points with zero x keep y as stored. Results landing on zero x are
 * built as (0, sqrt(b)) without z.
 */
public final class ProjectivePoint extends AbstractCurvePoint {
    public ProjectivePoint(final ECCurve curve, final ECFieldElement x, final ECFieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint(final ECCurve curve, final ECFieldElement x, final ECFieldElement y, final
    ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Copy with no curve and no z array, holding x and the affine y from getYCoord.
     */
    @Override
    public final ECPointBase detach() {
        this.checkNormalized();
        final ECFieldElement x = this.x;
        this.checkNormalized();
        return new ProjectivePoint(null, x, this.getYCoord());
    }

    // The stored y is converted back to the affine y as (y + x) * x / z
    @Override
    public final ECFieldElement getYCoord() {
        final ECFieldElement x = this.x;
        final ECFieldElement lambda = this.y;
        if (!this.isInfinity() && !x.isZero()) {
            final ECFieldElement y = lambda.add(x).multiply(x);
            final ECFieldElement z = this.zs[0];
            if (!z.isOne()) {
                return y.divide(z);
            }
            return y;
        }
        return lambda;
    }

    /**
     * The compression bit is the lowest bit of the stored y XOR that of x; zero x always gives
     * false.
     */
    @Override
    public final boolean getCompressionYTilde() {
        final ECFieldElement x = this.x;
        if (x.isZero()) {
            return false;
        }
        if (this.y.testBitZero() != x.testBitZero()) {
            return true;
        }
        return false;
    }

    @Override
    public final ECPointBase add(final ECPointBase other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        final ECCurve curve = this.curve;
        ECFieldElement x1 = this.x;
        final ECFieldElement x2 = other.x;
        // A zero-x point is handled only as the second operand below, so the operands are swapped.
        // Two zero-x points sum to infinity.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        final ECFieldElement y1 = this.y;
        final ECFieldElement z1 = this.zs[0];
        final ECFieldElement y2 = other.y;
        final ECFieldElement z2 = other.getZ();
        final boolean z1IsOne = z1.isOne();
        ECFieldElement u2;
        ECFieldElement s2;
        // Each coordinate pair is scaled by the other point's z, so the two can be compared and
        // combined without division.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        }
        else {
            s2 = y2;
            u2 = x2;
        }
        final boolean z2IsOne = z2.isOne();
        ECFieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        }
        else {
            s1 = y1;
        }
        final ECFieldElement sumS = s1.add(s2);
        final ECFieldElement sumU = x1.add(u2);
        // Equal scaled x with equal scaled y means the same point, so it doubles. Otherwise the
        // points are negatives and the sum is infinity.
        if (sumU.isZero()) {
            if (sumS.isZero()) {
                return this.twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement y3;
        ECFieldElement z3;
        // When the other point's x is zero, its y is stored as is. So this point is normalized and
        // the sum is done in affine form with z = 1.
        if (x2.isZero()) {
            final ECPointBase normalized = this.normalize();
            final ECFieldElement normalizedX = normalized.x;
            final ECFieldElement normalizedY = normalized.getYCoord();
            final ECFieldElement lambda = normalizedY.add(y2).divide(normalizedX);
            x3 = FieldArithmetic.squarePlusSum(lambda, lambda, normalizedX).add(curve.coefficientA);
            // A zero result x yields the point (0, sqrt(b)) with no z.
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.coefficientB.sqrt());
            }
            y3 = lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(ECConstants.ONE);
        }
        else {
            final ECFieldElement sumUSquared = sumU.square();
            final ECFieldElement au1 = sumS.multiply(x1);
            final ECFieldElement au2 = sumS.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.coefficientB.sqrt());
            }
            ECFieldElement abz2 = sumS.multiply(sumUSquared);
            // Multiplications by a z of one are skipped here and below.
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            y3 = au2.add(sumUSquared).squarePlusProduct(abz2, y1.add(z1));
            if (!z1IsOne) {
                z3 = abz2.multiply(z1);
            }
            else {
                z3 = abz2;
            }
        }
        return new ProjectivePoint(curve, x3, y3, new ECFieldElement[] { z3 });
    }

    /**
     * Infinity doubles to itself, and a zero-x point doubles to infinity.
     */
    @Override
    public final ECPointBase twice() {
        if (this.isInfinity()) {
            return this;
        }
        final ECCurve curve = this.curve;
        ECFieldElement x1 = this.x;
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        final ECFieldElement y1 = this.y;
        final ECFieldElement z1 = this.zs[0];
        final boolean z1IsOne = z1.isOne();
        ECFieldElement y1z1;
        if (z1IsOne) {
            y1z1 = y1;
        }
        else {
            y1z1 = y1.multiply(z1);
        }
        ECFieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        }
        else {
            z1Squared = z1.square();
        }
        ECFieldElement aZ1Squared = curve.coefficientA;
        if (!z1IsOne) {
            aZ1Squared = aZ1Squared.multiply(z1Squared);
        }
        final ECFieldElement t = FieldArithmetic.squarePlusSum(y1, y1z1, aZ1Squared);
        if (t.isZero()) {
            // A zero t gives the zero-x point (0, sqrt(b)), as in add.
            return new ProjectivePoint(curve, t, curve.coefficientB.sqrt());
        }
        final ECFieldElement x3 = t.square();
        ECFieldElement z3;
        if (z1IsOne) {
            z3 = t;
        }
        else {
            z3 = t.multiply(z1Squared);
        }
        if (!z1IsOne) {
            x1 = x1.multiply(z1);
        }
        final ECFieldElement y3 = x1.squarePlusProduct(t, y1z1).add(x3).add(z3);
        return new ProjectivePoint(curve, x3, y3, new ECFieldElement[] { z3 });
    }

    /**
     * Computes 2·this + other. The combined formula needs other normalized (z one) with nonzero x;
     * otherwise this doubles and then adds.
     */
    @Override
    public final ECPointBase twicePlus(final ECPointBase other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this.twice();
        }
        final ECCurve curve = this.curve;
        final ECFieldElement x1 = this.x;
        // A zero-x point doubles to infinity, so 2·this + other is just other.
        if (x1.isZero()) {
            return other;
        }
        final ECFieldElement x2 = other.x;
        final ECFieldElement z2 = other.getZ();
        if (!x2.isZero() && z2.isOne()) {
            final ECFieldElement y1 = this.y;
            final ECFieldElement z1 = this.zs[0];
            final ECFieldElement y2 = other.y;
            final ECFieldElement x1Squared = x1.square();
            final ECFieldElement y1Squared = y1.square();
            final ECFieldElement z1Squared = z1.square();
            final ECFieldElement y1z1 = y1.multiply(z1);
            final ECFieldElement t = curve.coefficientA.multiply(z1Squared).add(y1Squared).add(y1z1);
            final ECFieldElement y2PlusOne = y2.addOne();
            final ECFieldElement sumA = curve.coefficientA.add(y2PlusOne).multiply(z1Squared).add(y1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
            final ECFieldElement x2z1Squared = x2.multiply(z1Squared);
            final ECFieldElement sumB = x2z1Squared.add(t).square();
            // A zero sumB means the doubled point and other share x. If sumA is zero too they are
            // equal and other is doubled; otherwise they cancel to infinity.
            if (sumB.isZero()) {
                if (sumA.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (sumA.isZero()) {
                return new ProjectivePoint(curve, sumA, curve.coefficientB.sqrt());
            }
            final ECFieldElement x3 = sumA.square().multiply(x2z1Squared);
            final ECFieldElement z3 = sumA.multiply(sumB).multiply(z1Squared);
            final ECFieldElement y3 = sumA.add(sumB).square().multiplyPlusProduct(t, y2PlusOne, z3);
            return new ProjectivePoint(curve, x3, y3, new ECFieldElement[] { z3 });
        }
        return this.twice().add(other);
    }

    /**
     * Negation keeps x and z and adds z to the stored y. Infinity and zero-x points are returned
     * unchanged.
     */
    @Override
    public final ECPointBase negate() {
        final ECFieldElement x;
        if (this.isInfinity() || (x = this.x).isZero()) {
            return this;
        }
        final ECFieldElement y = this.y;
        final ECFieldElement z = this.zs[0];
        final ECCurve curve = this.curve;
        final ECFieldElement negatedY = y.add(z);
        return new ProjectivePoint(curve, x, negatedY, new ECFieldElement[] { z });
    }
}
