/*
 * Point on a binary-field curve that uses SecT571Field arithmetic, held in lambda-projective form.
 * x holds X, the y slot holds L rather than the affine y, and zs[0] holds Z. add, twice, twicePlus
 * and negate build new points from these three values, and getYCoord recovers y as (L + X)·X,
 * divided by Z unless Z is one. The one point whose x is zero keeps its plain y in the y slot, and
 * most methods test for it before doing anything else.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat576;

public final class Sect571k1Point extends AbstractCurvePoint {
    public Sect571k1Point(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public Sect571k1Point(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Copies the coordinates into a point with no curve: checkNormalized runs before x is read and
     * again before y comes from getYCoord.
     */
    @Override // unnamed.ECPointBase
    public final ECPointBase detach() {
        checkNormalized();
        FieldElement affineX = this.x;
        checkNormalized();
        return new Sect571k1Point(null, affineX, getYCoord());
    }

    @Override // unnamed.ECPointBase
    public final FieldElement getYCoord() {
        FieldElement x = this.x;
        FieldElement lambda = this.y;
        // At infinity, or when x is zero, the y slot already holds y; λ = x + y/x is undefined at
        // x = 0, so no conversion applies.
        if (isInfinity() || x.isZero()) {
            return lambda;
        }
        // Because λ = x + y/x, y = (λ + x)·x, and field addition is XOR.
        FieldElement y = lambda.add(x).multiply(x);
        FieldElement z = this.zs[0];
        return !z.isOne() ? y.divide(z) : y;
    }

    @Override // unnamed.ECPointBase
    public final boolean getCompressionYTilde() {
        FieldElement x = this.x;
        // The bit is the low bit of λ + x, which equals y/x for a normalized point; addition is
        // bitwise XOR, so it is the XOR of the two low bits. The x-zero point gives false.
        if (x.isZero()) {
            return false;
        }
        return this.y.testBitZero() != x.testBitZero();
    }

    @Override // unnamed.ECPointBase
    public final ECPointBase add(ECPointBase other) {
        // Infinity is the identity, so if either operand is at infinity the other is returned
        // unchanged.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        Curve curve = this.curve;
        LongFieldElement x1 = (LongFieldElement) this.x;
        LongFieldElement x2 = (LongFieldElement) other.x;
        // Only one point has x zero, and negate leaves it unchanged, so two of them sum to
        // infinity. If only this point has x zero, the operands swap so that the other's call
        // handles it in its x2-zero branch.
        if (Nat576.isZero64(x1.words)) {
            return Nat576.isZero64(x2.words) ? curve.getInfinity() : other.add(this);
        }
        LongFieldElement lambda1 = (LongFieldElement) this.y;
        LongFieldElement z1 = (LongFieldElement) this.zs[0];
        LongFieldElement lambda2 = (LongFieldElement) other.y;
        LongFieldElement z2 = (LongFieldElement) other.getZ();
        long[] t1 = new long[9];
        long[] t2 = new long[9];
        long[] t3 = new long[9];
        long[] t4 = new long[9];
        // When z1 isn't one, u2 = X2·Z1 and s2 = L2·Z1 put the other point over this point's Z,
        // and one precomputation of Z1 serves both products. When z1 is one, the other point's
        // words are used as they are.
        long[] z1Precomp = z1.isOne() ? null : SecT571Field.precompMultiplicand(z1.words);
        long[] u2;
        long[] s2;
        if (z1Precomp == null) {
            u2 = x2.words;
            s2 = lambda2.words;
        } else {
            long[] ext = new long[18];
            SecT571Field.multiplyPrecompAddToExt(x2.words, z1Precomp, ext);
            SecT571Field.reduce(ext, t2);
            long[] ext2 = new long[18];
            SecT571Field.multiplyPrecompAddToExt(lambda2.words, z1Precomp, ext2);
            SecT571Field.reduce(ext2, t4);
            u2 = t2;
            s2 = t4;
        }
        // Likewise u1 = X1·Z2 and s1 = L1·Z2; z2Precomp is kept for scaling Z3 later.
        long[] z2Precomp = z2.isOne() ? null : SecT571Field.precompMultiplicand(z2.words);
        long[] u1 = x1.words;
        long[] s1;
        if (z2Precomp == null) {
            s1 = lambda1.words;
        } else {
            long[] ext = new long[18];
            SecT571Field.multiplyPrecompAddToExt(u1, z2Precomp, ext);
            SecT571Field.reduce(ext, t1);
            long[] ext2 = new long[18];
            SecT571Field.multiplyPrecompAddToExt(lambda1.words, z2Precomp, ext2);
            SecT571Field.reduce(ext2, t3);
            u1 = t1;
            s1 = t3;
        }
        // A = s1 + s2 goes into t3 and B = u1 + u2 into t4. B zero means equal x: if A is also
        // zero the points match and doubling applies, otherwise they are negatives and the sum is
        // infinity.
        SecT571Field.add(s1, s2, t3);
        SecT571Field.add(u1, u2, t4);
        if (Nat576.isZero64(t4)) {
            return Nat576.isZero64(t3) ? twice() : curve.getInfinity();
        }
        LongFieldElement x3;
        LongFieldElement lambda3;
        LongFieldElement z3;
        // The other point has x zero, so its y slot holds plain y2 and the lambda formulas don't
        // fit. This point is normalized and affine values are used: slope = (y1 + y2)/x1, x3 =
        // slope² + slope + x1, and Z3 is one.
        if (Nat576.isZero64(x2.words)) {
            ECPointBase normalized = normalize();
            LongFieldElement normalizedX = (LongFieldElement) normalized.x;
            FieldElement normalizedY = normalized.getYCoord();
            FieldElement slope = normalizedY.add(lambda2).divide(normalizedX);
            x3 = (LongFieldElement) slope.square().add(slope).add(normalizedX);
            // A zero x3 means the result is the x-zero point, built with coefficientB in its y
            // slot.
            if (Nat576.isZero64(x3.words)) {
                return new Sect571k1Point(curve, x3, curve.coefficientB);
            }
            // y3 = slope·(x1 + x3) + x3 + y1, which is then stored as λ3 = y3/x3 + x3.
            lambda3 = (LongFieldElement) slope.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = (LongFieldElement) curve.fromBigInteger(ECConstants.ONE);
        } else {
            // General case: t4 becomes B², and a single precomputation of A gives t1 = A·u1 and t2
            // = A·u2.
            SecT571Field.square(t4, t4);
            long[] slopePrecomp = SecT571Field.precompMultiplicand(t3);
            long[] ext = new long[18];
            SecT571Field.multiplyPrecompAddToExt(u1, slopePrecomp, ext);
            SecT571Field.reduce(ext, t1);
            long[] ext2 = new long[18];
            SecT571Field.multiplyPrecompAddToExt(u2, slopePrecomp, ext2);
            SecT571Field.reduce(ext2, t2);
            x3 = new LongFieldElement(t1);
            long[] ext3 = new long[18];
            // t1 receives (A·u1)·(A·u2); if that is zero, the result is the x-zero point with
            // coefficientB in its y slot.
            SecT571Field.multiplyAddToExt(t1, t2, ext3);
            SecT571Field.reduce(ext3, t1);
            if (Nat576.isZero64(t1)) {
                return new Sect571k1Point(curve, x3, curve.coefficientB);
            }
            z3 = new LongFieldElement(t3);
            long[] ext4 = new long[18];
            // t3 becomes A·B², and is multiplied by Z2 here and by Z1 at the end; the Z1 factor
            // has to wait until t3 has fed the λ3 product below.
            SecT571Field.multiplyPrecompAddToExt(t4, slopePrecomp, ext4);
            SecT571Field.reduce(ext4, t3);
            if (z2Precomp != null) {
                long[] ext5 = new long[18];
                SecT571Field.multiplyPrecompAddToExt(t3, z2Precomp, ext5);
                SecT571Field.reduce(ext5, t3);
            }
            long[] accumulator = new long[18];
            // λ3 is accumulated unreduced: (A·u2 + B²)² comes from expand64To128, which squares in
            // characteristic 2 by spreading each bit to every other position. (L1 + Z1)·t3 is
            // added, using the original L1 and Z1, and the sum is reduced once into t4.
            SecT571Field.add(t2, t4, t4);
            long[] squared = new long[18];
            Interleave.expand64To128(t4, 0, 9, squared, 0);
            SecT571Field.addExt(accumulator, squared, accumulator);
            SecT571Field.add(lambda1.words, z1.words, t4);
            long[] product = new long[18];
            SecT571Field.multiplyAddToExt(t4, t3, product);
            SecT571Field.addExt(accumulator, product, accumulator);
            lambda3 = new LongFieldElement(t4);
            SecT571Field.reduce(accumulator, t4);
            if (z1Precomp != null) {
                long[] ext6 = new long[18];
                SecT571Field.multiplyPrecompAddToExt(t3, z1Precomp, ext6);
                SecT571Field.reduce(ext6, t3);
            }
        }
        return new Sect571k1Point(curve, x3, lambda3, new FieldElement[]{z3});
    }

    /**
     * Infinity doubles to itself, and the x-zero point doubles to infinity because negate shows it
     * is its own negative.
     */
    @Override // unnamed.ECPointBase
    public final ECPointBase twice() {
        if (isInfinity()) {
            return this;
        }
        Curve curve = this.curve;
        FieldElement x = this.x;
        if (x.isZero()) {
            return curve.getInfinity();
        }
        FieldElement lambda = this.y;
        FieldElement z = this.zs[0];
        boolean zIsOne = z.isOne();
        FieldElement zSquared = zIsOne ? z : z.square();
        // T = L² + L·Z, which is L² + L when Z is one; the zIsOne branches skip multiplications by
        // one.
        FieldElement t = zIsOne ? lambda.square().add(lambda) : lambda.add(z).multiply(lambda);
        // A zero T means the double has x zero, so it is returned with coefficientB in its y slot.
        if (t.isZero()) {
            return new Sect571k1Point(curve, t, curve.coefficientB);
        }
        // X3 = T², Z3 = T·Z², and with S = (L + X)², L3 = (S + T + Z²)·S + Z⁴ + X3 + Z3.
        FieldElement x3 = t.square();
        FieldElement z3 = zIsOne ? t : t.multiply(zSquared);
        FieldElement sum = lambda.add(x).square();
        FieldElement zFourth = zIsOne ? z : zSquared.square();
        FieldElement lambda3 = sum.add(t).add(zSquared).multiply(sum).add(zFourth).add(x3).add(z3);
        return new Sect571k1Point(curve, x3, lambda3, new FieldElement[]{z3});
    }

    /**
     * Computes 2·this + other in one pass when other has Z one and a nonzero x; in every other
     * case it falls back to twice() followed by add.
     */
    @Override // unnamed.ECPointBase
    public final ECPointBase twicePlus(ECPointBase other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        Curve curve = this.curve;
        FieldElement x1 = this.x;
        // This point, with x zero, doubles to infinity, so the result is just other.
        if (x1.isZero()) {
            return other;
        }
        FieldElement x2 = other.x;
        FieldElement z2 = other.getZ();
        if (x2.isZero() || !z2.isOne()) {
            return twice().add(other);
        }
        FieldElement lambda1 = this.y;
        FieldElement z1 = this.zs[0];
        FieldElement lambda2 = other.y;
        FieldElement x1Squared = x1.square();
        FieldElement lambda1Squared = lambda1.square();
        FieldElement z1Squared = z1.square();
        // T is formed as in twice. A is built by multiplyPlusProduct from (L2 + 1)·Z1² + L1², T,
        // X1² and Z1², and B = (X2·Z1² + T)².
        FieldElement t = lambda1Squared.add(lambda1.multiply(z1));
        FieldElement lambda2PlusOne = lambda2.addOne();
        FieldElement a = lambda2PlusOne.multiply(z1Squared).add(lambda1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
        FieldElement x2z1Squared = x2.multiply(z1Squared);
        FieldElement b = x2z1Squared.add(t).square();
        // B zero means 2·this shares other's x: if A is also zero it equals other, so the sum is
        // other.twice(); otherwise it is other's negative and the sum is infinity.
        if (b.isZero()) {
            return a.isZero() ? other.twice() : curve.getInfinity();
        }
        // A zero A means the result has x zero, so it is stored with coefficientB in its y slot.
        if (a.isZero()) {
            return new Sect571k1Point(curve, a, curve.coefficientB);
        }
        // X3 = A²·X2·Z1² and Z3 = A·B·Z1², and L3 comes from (A + B)², T, L2 + 1 and Z3.
        FieldElement x3 = a.square().multiply(x2z1Squared);
        FieldElement z3 = a.multiply(b).multiply(z1Squared);
        FieldElement lambda3 = a.add(b).square().multiplyPlusProduct(t, lambda2PlusOne, z3);
        FieldElement[] zs = new FieldElement[1];
        zs[0] = z3;
        return new Sect571k1Point(curve, x3, lambda3, zs);
    }

    /**
     * Negation keeps X and Z and adds Z to L, since −(x, y) = (x, x + y) turns λ into λ + 1;
     * infinity and the x-zero point are their own negatives.
     */
    @Override // unnamed.ECPointBase
    public final ECPointBase negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        FieldElement lambda = this.y;
        FieldElement z = this.zs[0];
        return new Sect571k1Point(this.curve, x, lambda.add(z), new FieldElement[]{z});
    }
}
