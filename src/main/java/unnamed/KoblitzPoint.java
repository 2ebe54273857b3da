/*
 * A point on a curve whose stored y is kept in a transformed form alongside a single z coordinate.
 * getYCoord converts the stored form back into a y value, and detach relies on that conversion. In
 * the shown code, division appears only in getYCoord and in the add case where the other point's x
 * is zero. Points with x equal to zero are handled separately throughout. When a result has x
 * equal to zero, it is built with the curve's coefficientB as y and no z array. Before applying
 * the general formulas, add, twice and twicePlus return infinity, one of the operands or a
 * doubling in the degenerate cases.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;

public final class KoblitzPoint extends AbstractCurvePoint
{
    public KoblitzPoint(final Curve curve, final FieldElement x, final FieldElement y) {
        super(curve, x, y);
    }
    
    public KoblitzPoint(final Curve curve, final FieldElement x, final FieldElement y, final FieldElement[] zs) {
        super(curve, x, y, zs);
    }
    
    @Override
    public final ECPointBase detach() {
        // detach needs a normalized point. Then z is one, and getYCoord reduces to (y + x) * x
        // with no division.
        this.checkNormalized();
        final FieldElement x = this.x;
        this.checkNormalized();
        // The detached copy has no curve reference, and it stores the recovered y rather than the
        // transformed one.
        return new KoblitzPoint(null, x, this.getYCoord());
    }
    
    @Override
    public final FieldElement getYCoord() {
        final FieldElement x = this.x;
        final FieldElement storedY = this.y;
        // Infinity and points with x equal to zero keep y untransformed, so y is returned as it is
        // stored.
        if (this.isInfinity() || x.isZero()) {
            return storedY;
        }
        // The stored y is transformed: (y + x) * x, divided by z unless z is one
        final FieldElement y = storedY.add(x).multiply(x);
        final FieldElement z = this.zs[0];
        if (z.isOne()) {
            return y;
        }
        return y.divide(z);
    }
    
    @Override
    public final boolean getCompressionYTilde() {
        final FieldElement x = this.x;
        // Returns false when x is zero. Otherwise it returns true when bit zero of the stored y
        // differs from bit zero of x.
        return !x.isZero() && this.y.testBitZero() != x.testBitZero();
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
        // When this point's x is zero, the operands are swapped so that the general path always
        // has a non-zero x1. If both x values are zero, the result is infinity.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        else {
            final FieldElement y1 = this.y;
            final FieldElement z1 = this.zs[0];
            final FieldElement y2 = other.y;
            final FieldElement z2 = other.getZ();
            final boolean z1IsOne = z1.isOne();
            FieldElement u2;
            FieldElement s2;
            // Each point's coordinates are multiplied by the other point's z, so both are
            // expressed over the common denominator z1 * z2 before they are compared.
            if (!z1IsOne) {
                u2 = x2.multiply(z1);
                s2 = y2.multiply(z1);
            }
            else {
                u2 = x2;
                s2 = y2;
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
            final FieldElement sumY = s1.add(s2);
            final FieldElement sumX = x1.add(u2);
            // Equal x with equal stored y means the two points are the same, so the result is a
            // doubling. Equal x with different y means the points are opposites, and their sum is
            // infinity.
            if (sumX.isZero()) {
                if (sumY.isZero()) {
                    return this.twice();
                }
                return curve.getInfinity();
            }
            else {
                FieldElement x3;
                FieldElement y3;
                FieldElement z3;
                // When the other point's x is zero, its y is stored untransformed. This point is
                // therefore normalized, and the sum is computed with a slope and z3 set to one.
                if (x2.isZero()) {
                    final ECPointBase normalized = this.normalize();
                    final FieldElement normalizedX = normalized.x;
                    final FieldElement normalizedY = normalized.getYCoord();
                    final FieldElement slope = normalizedY.add(y2).divide(normalizedX);
                    x3 = FieldArithmetic.squarePlusSum(slope, slope, normalizedX);
                    if (x3.isZero()) {
                        // A zero x3 cannot use the transformed form, so the result is built with
                        // coefficientB as y and no z array.
                        return new KoblitzPoint(curve, x3, curve.coefficientB);
                    }
                    y3 = slope.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
                    z3 = curve.fromBigInteger(ECConstants.ONE);
                }
                else {
                    // General case: the new z is sumY * sumX^2, multiplied by each input z that is
                    // not one.
                    final FieldElement sumXSquared = sumX.square();
                    final FieldElement au1 = sumY.multiply(x1);
                    final FieldElement au2 = sumY.multiply(u2);
                    x3 = au1.multiply(au2);
                    if (x3.isZero()) {
                        return new KoblitzPoint(curve, x3, curve.coefficientB);
                    }
                    FieldElement abz2 = sumY.multiply(sumXSquared);
                    if (!z2IsOne) {
                        abz2 = abz2.multiply(z2);
                    }
                    y3 = au2.add(sumXSquared).squarePlusProduct(abz2, y1.add(z1));
                    if (!z1IsOne) {
                        z3 = abz2.multiply(z1);
                    }
                    else {
                        z3 = abz2;
                    }
                }
                final FieldElement[] zs = new FieldElement[1];
                zs[0] = z3;
                return new KoblitzPoint(curve, x3, y3, zs);
            }
        }
    }
    
    @Override
    public final ECPointBase twice() {
        if (this.isInfinity()) {
            return this;
        }
        final Curve curve = this.curve;
        final FieldElement x1 = this.x;
        // Doubling a point whose x is zero gives infinity.
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        final FieldElement y1 = this.y;
        final FieldElement z1 = this.zs[0];
        final boolean z1IsOne = z1.isOne();
        FieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        }
        else {
            z1Squared = z1.square();
        }
        FieldElement t;
        // t is y1^2 + y1 * z1. When z1 is one this is y1^2 + y1, which saves a multiplication.
        if (z1IsOne) {
            t = y1.square().add(y1);
        }
        else {
            t = y1.add(z1).multiply(y1);
        }
        // When t is zero, x3 = t^2 is also zero, so the special form for x equal to zero is
        // returned.
        if (t.isZero()) {
            return new KoblitzPoint(curve, t, curve.coefficientB);
        }
        final FieldElement x3 = t.square();
        FieldElement z3 = t;
        // z3 is t * z1^2, or t itself when z1 is one.
        if (!z1IsOne) {
            z3 = t.multiply(z1Squared);
        }
        final FieldElement sumSquared = y1.add(x1).square();
        FieldElement z1Fourth = z1;
        if (!z1IsOne) {
            z1Fourth = z1Squared.square();
        }
        final FieldElement y3 = sumSquared.add(t).add(z1Squared).multiply(sumSquared).add(z1Fourth).add(x3).add(z3);
        return new KoblitzPoint(curve, x3, y3, new FieldElement[] { z3 });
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
        // twice() returns infinity when x1 is zero, so twice this point plus other is simply
        // other.
        if (x1.isZero()) {
            return other;
        }
        final FieldElement x2 = other.x;
        final FieldElement z2 = other.getZ();
        // The combined formula needs the other point to have a non-zero x and a z of one.
        // Otherwise the method falls back to doubling and then adding.
        if (x2.isZero() || !z2.isOne()) {
            return this.twice().add(other);
        }
        final FieldElement y1 = this.y;
        final FieldElement z1 = this.zs[0];
        final FieldElement y2 = other.y;
        final FieldElement x1Squared = x1.square();
        final FieldElement y1Squared = y1.square();
        final FieldElement z1Squared = z1.square();
        final FieldElement t = y1Squared.add(y1.multiply(z1));
        final FieldElement y2PlusOne = y2.addOne();
        final FieldElement termA = y2PlusOne.multiply(z1Squared).add(y1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
        final FieldElement x2z1Squared = x2.multiply(z1Squared);
        final FieldElement termB = x2z1Squared.add(t).square();
        // This mirrors add. When both terms are zero, twice this point equals other, so the result
        // is other doubled. When only termB is zero, the two are opposites and the result is
        // infinity.
        if (termB.isZero()) {
            if (termA.isZero()) {
                return other.twice();
            }
            return curve.getInfinity();
        }
        else {
            if (termA.isZero()) {
                return new KoblitzPoint(curve, termA, curve.coefficientB);
            }
            final FieldElement x3 = termA.square().multiply(x2z1Squared);
            final FieldElement z3 = termA.multiply(termB).multiply(z1Squared);
            return new KoblitzPoint(curve, x3, termA.add(termB).square().multiplyPlusProduct(t, y2PlusOne, z3), new FieldElement[] { z3 });
        }
    }
    
    @Override
    public final ECPointBase negate() {
        if (this.isInfinity()) {
            return this;
        }
        final FieldElement x = this.x;
        // Infinity and points with x equal to zero are treated as their own negation.
        if (x.isZero()) {
            return this;
        }
        final FieldElement y = this.y;
        final FieldElement z = this.zs[0];
        final Curve curve = this.curve;
        // Negation keeps x and z unchanged and adds z to the stored y.
        final FieldElement negatedY = y.add(z);
        final FieldElement[] zs = new FieldElement[1];
        zs[0] = z;
        return new KoblitzPoint(curve, x, negatedY, zs);
    }
}
