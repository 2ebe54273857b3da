/*
 * Curve point in lambda-projective coordinates: x holds X, y holds the lambda value L and zs[0]
 * holds Z, and getYCoord converts L back to the affine y. add, twice and twicePlus combine these
 * coordinates with field operations, shortcutting infinity, points with x = 0 and Z = 1; negate
 * adds Z to L. Results are new points or one of the operands, and this point is never modified.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;

public final class ProjectivePoint extends AbstractCurvePoint {
    public ProjectivePoint(final Curve curve, final FieldElement x, final FieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint(final Curve curve, final FieldElement x, final FieldElement y, final
    FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final ECPointBase detach() {
        this.checkNormalized();
        final FieldElement x = this.x;
        this.checkNormalized();
        // The copy has no curve and stores the affine y from getYCoord, not L.
        return new ProjectivePoint(null, x, this.getYCoord());
    }

    // The stored y is converted back to the affine y as (y + x) * x / z
    @Override
    public final FieldElement getYCoord() {
        final FieldElement x = this.x;
        final FieldElement lambda = this.y;
        // Points with x = 0 are created with the affine y, the square root of b, already stored,
        // so no conversion is applied to them.
        if (!this.isInfinity() && !x.isZero()) {
            final FieldElement y = lambda.add(x).multiply(x);
            final FieldElement z = this.zs[0];
            if (!z.isOne()) {
                return y.divide(z);
            }
            return y;
        }
        return lambda;
    }

    @Override
    public final boolean getCompressionYTilde() {
        final FieldElement x = this.x;
        // The x = 0 point reports false; otherwise the result is true when bit zero of L and of x
        // differ.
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
        final Curve curve = this.curve;
        FieldElement x1 = this.x;
        final FieldElement x2 = other.x;
        // With this point's x zero, the operands are swapped so the general path works from a
        // non-zero x1; two x = 0 points sum to infinity.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        final FieldElement y1 = this.y;
        final FieldElement z1 = this.zs[0];
        final FieldElement y2 = other.y;
        final FieldElement z2 = other.getZ();
        final boolean z1IsOne = z1.isOne();
        // Each side's X and L are scaled by the other side's Z so both share a denominator; a Z of
        // 1 skips that multiplication.
        FieldElement u2;
        FieldElement s2;
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = y2.multiply(z1);
        }
        else {
            s2 = y2;
            u2 = x2;
        }
        final boolean z2IsOne = z2.isOne();
        FieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = y1.multiply(z2);
        }
        else {
            s1 = y1;
        }
        final FieldElement sumS = s1.add(s2);
        final FieldElement sumU = x1.add(u2);
        // Equal scaled x: matching lambda means the same point, which is doubled; otherwise the
        // points cancel to infinity.
        if (sumU.isZero()) {
            if (sumS.isZero()) {
                return this.twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement y3;
        FieldElement z3;
        // The other point has x = 0, so this point is normalized and the sum is formed in affine
        // terms, giving Z = 1.
        if (x2.isZero()) {
            final ECPointBase normalized = this.normalize();
            final FieldElement normalizedX = normalized.x;
            final FieldElement normalizedY = normalized.getYCoord();
            final FieldElement lambda = normalizedY.add(y2).divide(normalizedX);
            x3 = FieldArithmetic.squarePlusSum(lambda, lambda, normalizedX).add(curve.coefficientA);
            // A zero x yields the point (0, sqrt b), built without Z; the same shortcut appears in
            // twice and twicePlus.
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.coefficientB.sqrt());
            }
            y3 = lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(ECConstants.ONE);
        }
        else {
            // General case with both x non-zero.
            final FieldElement sumUSquared = sumU.square();
            final FieldElement au1 = sumS.multiply(x1);
            final FieldElement au2 = sumS.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new ProjectivePoint(curve, x3, curve.coefficientB.sqrt());
            }
            // This product becomes Z3 after the optional Z factors; a Z of 1 again skips the
            // multiply.
            FieldElement abz2 = sumS.multiply(sumUSquared);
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
        // Z is wrapped in a one-element array, the form the zs field holds.
        return new ProjectivePoint(curve, x3, y3, new FieldElement[] { z3 });
    }

    @Override
    public final ECPointBase twice() {
        if (this.isInfinity()) {
            return this;
        }
        final Curve curve = this.curve;
        FieldElement x1 = this.x;
        // The x = 0 point has order two, so its double is infinity.
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        final FieldElement y1 = this.y;
        final FieldElement z1 = this.zs[0];
        final boolean z1IsOne = z1.isOne();
        FieldElement y1z1;
        // Z = 1 reuses y1 and z1 directly, saving multiplications for normalized points.
        if (z1IsOne) {
            y1z1 = y1;
        }
        else {
            y1z1 = y1.multiply(z1);
        }
        FieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        }
        else {
            z1Squared = z1.square();
        }
        FieldElement aZ1Squared = curve.coefficientA;
        if (!z1IsOne) {
            aZ1Squared = aZ1Squared.multiply(z1Squared);
        }
        // t combines L, L·Z and a·Z² through squarePlusSum; X3 is its square and Z3 is t times Z².
        final FieldElement t = FieldArithmetic.squarePlusSum(y1, y1z1, aZ1Squared);
        // A zero t means the double has x = 0.
        if (t.isZero()) {
            return new ProjectivePoint(curve, t, curve.coefficientB.sqrt());
        }
        final FieldElement x3 = t.square();
        FieldElement z3;
        if (z1IsOne) {
            z3 = t;
        }
        else {
            z3 = t.multiply(z1Squared);
        }
        if (!z1IsOne) {
            x1 = x1.multiply(z1);
        }
        // x1 has just been scaled by Z, so this uses X·Z rather than X.
        final FieldElement y3 = x1.squarePlusProduct(t, y1z1).add(x3).add(z3);
        return new ProjectivePoint(curve, x3, y3, new FieldElement[] { z3 });
    }

    @Override
    public final ECPointBase twicePlus(final ECPointBase other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this.twice();
        }
        final Curve curve = this.curve;
        final FieldElement x1 = this.x;
        // Doubling a point with x = 0 gives infinity, so 2P + Q is Q.
        if (x1.isZero()) {
            return other;
        }
        final FieldElement x2 = other.x;
        final FieldElement z2 = other.getZ();
        // The combined formula needs Q normalized (Z = 1) with non-zero x; any other Q falls back
        // to doubling, then adding.
        if (!x2.isZero() && z2.isOne()) {
            final FieldElement y1 = this.y;
            final FieldElement z1 = this.zs[0];
            final FieldElement y2 = other.y;
            final FieldElement x1Squared = x1.square();
            final FieldElement y1Squared = y1.square();
            final FieldElement z1Squared = z1.square();
            final FieldElement y1z1 = y1.multiply(z1);
            final FieldElement t = curve.coefficientA.multiply(z1Squared).add(y1Squared).add(y1z1);
            final FieldElement y2PlusOne = y2.addOne();
            final FieldElement sumA = curve.coefficientA.add(y2PlusOne).multiply(z1Squared).add(y1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
            final FieldElement x2z1Squared = x2.multiply(z1Squared);
            final FieldElement sumB = x2z1Squared.add(t).square();
            // sumB zero means 2P and Q share x: with sumA also zero they are equal and the result
            // is 2Q, otherwise they cancel to infinity.
            if (sumB.isZero()) {
                if (sumA.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (sumA.isZero()) {
                return new ProjectivePoint(curve, sumA, curve.coefficientB.sqrt());
            }
            final FieldElement x3 = sumA.square().multiply(x2z1Squared);
            final FieldElement z3 = sumA.multiply(sumB).multiply(z1Squared);
            final FieldElement y3 = sumA.add(sumB).square().multiplyPlusProduct(t, y2PlusOne, z3);
            return new ProjectivePoint(curve, x3, y3, new FieldElement[] { z3 });
        }
        return this.twice().add(other);
    }

    @Override
    public final ECPointBase negate() {
        final FieldElement x;
        // Infinity and the x = 0 point are their own negatives.
        if (this.isInfinity() || (x = this.x).isZero()) {
            return this;
        }
        final FieldElement y = this.y;
        final FieldElement z = this.zs[0];
        final Curve curve = this.curve;
        // Negation keeps X and Z and adds Z to L.
        final FieldElement negatedY = y.add(z);
        return new ProjectivePoint(curve, x, negatedY, new FieldElement[] { z });
    }
}
