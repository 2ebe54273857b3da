/*
 * Implements elliptic curve point arithmetic over a binary field with the BouncyCastle
 * SecT571Field routines, where each coordinate is nine 64-bit words (576 bits) and raw products
 * take eighteen words until reduce folds them back to nine. The y field holds a lambda-style value
 * and zs[0] holds Z; getYCoord turns that pair back into a y value. Field addition is XOR, so
 * every add call and XOR loop here is field addition and equal values sum to zero. add, twice and
 * twicePlus cast every coordinate to LongFieldElement, and handle points whose x is zero
 * separately, rebuilding them with BinaryCurve.ZERO_X_Y.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat576;

public final class BinaryCurvePoint extends AbstractCurvePoint {
    public BinaryCurvePoint(Curve attachedCurve, FieldElement x, FieldElement y) {
        super(attachedCurve, x, y);
    }

    /**
     * Only zs[0] is ever read from zs, as the Z value.
     */
    public BinaryCurvePoint(Curve attachedCurve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(attachedCurve, x, y, zs);
    }

    @Override
    public final ECPointBase detach() {
        // Builds a copy with no curve attached from x and the y recovered by getYCoord;
        // checkNormalized runs before each coordinate is read.
        checkNormalized();
        FieldElement x = this.x;
        checkNormalized();
        return new BinaryCurvePoint(null, x, getYCoord());
    }

    @Override
    public final FieldElement getYCoord() {
        FieldElement y = this.y;
        FieldElement x = this.x;
        // For infinity and for points with x zero, the stored y is returned as is; the zero-x
        // results built in add, twice and twicePlus store BinaryCurve.ZERO_X_Y there.
        if (isInfinity() || x.isZero()) {
            return y;
        }

        // Otherwise the stored value becomes y through (y + x)·x, then is divided by Z unless Z is
        // one.
        FieldElement value = y.add(x).multiply(x);
        FieldElement z = zs[0];
        if (!z.isOne()) {
            value = value.divide(z);
        }

        return value;
    }

    @Override
    public final boolean getCompressionYTilde() {
        FieldElement x = this.x;
        // A zero x always gives false.
        if (x.isZero()) {
            return false;
        }

        // Otherwise the result is true exactly when the low bits of the stored y and of x differ;
        // for example, y ending in bit 1 with x ending in bit 0 gives true.
        if (this.y.testBitZero() != x.testBitZero()) {
            return true;
        }
        return false;
    }

    @Override
    public final ECPointBase add(ECPointBase point) {
        // Infinity is the identity: if either side is infinite, the other operand is returned
        // unchanged.
        if (this.isInfinity()) {
            return point;
        } else if (point.isInfinity()) {
            return this;
        }

        Curve curve = this.curve;
        LongFieldElement thisX = (LongFieldElement) this.x;
        LongFieldElement thatX = (LongFieldElement) point.x;
        // When this x is zero, a second zero x means the sum is infinity, matching twice, which
        // returns infinity for a zero-x point; otherwise the operands swap so the zero-x point
        // becomes the argument and reaches the dedicated branch below.
        if (Nat576.isZero64(thisX.words)) {
            if (Nat576.isZero64(thatX.words)) {
                return curve.getInfinity();
            }

            return point.add(this);
        }

        LongFieldElement thisY = (LongFieldElement) this.y;
        LongFieldElement thisZ = (LongFieldElement) this.zs[0];
        LongFieldElement thatY = (LongFieldElement) point.y;
        LongFieldElement thatZ = (LongFieldElement) point.getZ();
        long[] t1 = new long[9];
        long[] t2 = new long[9];
        long[] t3 = new long[9];
        long[] t4 = new long[9];
        // Z1 is prepared once with precompMultiplicand and reused for both of the other point's
        // coordinates and later for the new Z.
        boolean thisZIsOne = thisZ.isOne();
        long[] z1Precomp = null;
        if (!thisZIsOne) {
            z1Precomp = SecT571Field.precompMultiplicand(thisZ.words);
        }

        // Bring the other point's coordinates onto this point's Z
        long[] u2;
        long[] s2;
        // With Z1 equal to one, the other point's words are used directly; otherwise t2 and t4
        // receive x2·Z1 and y2·Z1.
        if (z1Precomp == null) {
            u2 = thatX.words;
            s2 = thatY.words;
        } else {
            long[] product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(thatX.words, z1Precomp, product);
            SecT571Field.reduce(product, t2);
            product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(thatY.words, z1Precomp, product);
            SecT571Field.reduce(product, t4);
            u2 = t2;
            s2 = t4;
        }

        boolean thatZIsOne = thatZ.isOne();
        long[] z2Precomp = null;
        if (!thatZIsOne) {
            z2Precomp = SecT571Field.precompMultiplicand(thatZ.words);
        }

        // Bring this point's coordinates onto the other point's Z
        long[] u1 = thisX.words;
        long[] s1;
        // The same cross-scaling by Z2 fills t1 and t3; when Z2 is one, this point's words are
        // used unscaled.
        if (z2Precomp == null) {
            s1 = thisY.words;
        } else {
            long[] product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(u1, z2Precomp, product);
            SecT571Field.reduce(product, t1);
            product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(thisY.words, z2Precomp, product);
            SecT571Field.reduce(product, t3);
            u1 = t1;
            s1 = t3;
        }

        // t3 receives A = s1 + s2 and t4 receives B = u1 + u2.
        SecT571Field.add(s1, s2, t3);
        SecT571Field.add(u1, u2, t4);
        // B zero means equal x values: if A is also zero, the points are equal and are doubled;
        // otherwise they are negatives of each other and sum to infinity.
        if (Nat576.isZero64(t4)) {
            if (Nat576.isZero64(t3)) {
                return this.twice();
            }
            return curve.getInfinity();
        }

        LongFieldElement x3;
        LongFieldElement y3;
        LongFieldElement z3;
        // The argument has x zero, so this point is normalized and the sum is built from its
        // values: slope = (y1 + y2) / x1, and new x = slope² + slope + x1 + 1.
        if (Nat576.isZero64(thatX.words)) {
            ECPointBase affine = this.normalize();

            LongFieldElement affineX = (LongFieldElement) affine.x;
            FieldElement affineY = affine.getYCoord();
            FieldElement slope = affineY.add(thatY).divide(affineX);
            x3 = (LongFieldElement) slope.square().add(slope).add(affineX).addOne();
            // A zero new x yields the fixed zero-x point.
            if (Nat576.isZero64(x3.words)) {
                return new BinaryCurvePoint(curve, x3, BinaryCurve.ZERO_X_Y);
            }

            // The new y is put back into stored form as (slope·(x1 + x3) + x3 + y1) / x3 + x3,
            // with Z set to one.
            y3 = (LongFieldElement) slope.multiply(affineX.add(x3)).add(x3).add(affineY).divide(x3).add(x3);
            z3 = (LongFieldElement) curve.fromBigInteger(ECConstants.ONE);
        } else {
            // General case: t4 becomes B², and A is prepared once for the three products that
            // follow.
            SecT571Field.square(t4, t4);
            long[] slopePrecomp = SecT571Field.precompMultiplicand(t3);
            long[] product = new long[18];
            // t1 receives A·u1 and t2 receives A·u2; their product, left in t1, is tested for
            // zero, which leads to the fixed zero-x point.
            SecT571Field.multiplyPrecompAddToExt(u1, slopePrecomp, product);
            SecT571Field.reduce(product, t1);
            product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(u2, slopePrecomp, product);
            SecT571Field.reduce(product, t2);
            x3 = new LongFieldElement(t1);
            product = new long[18];
            SecT571Field.multiplyAddToExt(t1, t2, product);
            SecT571Field.reduce(product, t1);
            if (Nat576.isZero64(t1)) {
                return new BinaryCurvePoint(curve, x3, BinaryCurve.ZERO_X_Y);
            }

            z3 = new LongFieldElement(t3);
            product = new long[18];
            // t3 receives B²·A, B² being what t4 holds at this point.
            SecT571Field.multiplyPrecompAddToExt(t4, slopePrecomp, product);
            SecT571Field.reduce(product, t3);
            // t3 is scaled by each input Z that is not one.
            if (z2Precomp != null) {
                product = new long[18];
                SecT571Field.multiplyPrecompAddToExt(t3, z2Precomp, product);
                SecT571Field.reduce(product, t3);
            }

            // The new y accumulates unreduced. First comes (A·u2 + B²)², where expand64To128
            // spreads each bit to twice its position, which squares a binary polynomial without
            // reduction.
            long[] accumulator = new long[18];
            SecT571Field.add(t2, t4, t4);
            product = new long[18];
            Interleave.expand64To128(t4, 0, 9, product, 0);
            SecT571Field.addExt(accumulator, product, accumulator);
            // t4 can be reused here because its square has already been added into the
            // accumulator; (y1 + Z1)·t3 is then added and the total is reduced into t4.
            SecT571Field.add(thisY.words, thisZ.words, t4);
            product = new long[18];
            SecT571Field.multiplyAddToExt(t4, t3, product);
            SecT571Field.addExt(accumulator, product, accumulator);

            y3 = new LongFieldElement(t4);
            SecT571Field.reduce(accumulator, t4);
            // Z1 is applied to t3 only after the new y has used t3 without it; scaling earlier
            // would change the y result.
            if (z1Precomp != null) {
                product = new long[18];
                SecT571Field.multiplyPrecompAddToExt(t3, z1Precomp, product);
                SecT571Field.reduce(product, t3);
            }

        }

        FieldElement[] zs3 = new FieldElement[1];
        zs3[0] = z3;
        return new BinaryCurvePoint(curve, x3, y3, zs3);
    }

    @Override
    public final ECPointBase twice() {
        if (this.isInfinity()) {
            return this;
        }

        Curve curve = this.curve;
        LongFieldElement thisX = (LongFieldElement) this.x;
        // A point with x zero doubles to infinity.
        if (Nat576.isZero64(thisX.words)) {
            return curve.getInfinity();
        }

        LongFieldElement thisY = (LongFieldElement) this.y;
        LongFieldElement thisZ = (LongFieldElement) this.zs[0];
        long[] t1 = new long[9];
        long[] t2 = new long[9];
        // Z1 is prepared once; when it is one, y1 and Z itself stand in for y1·Z1 and Z1².
        boolean thisZIsOne = thisZ.isOne();
        long[] z1Precomp = null;
        if (!thisZIsOne) {
            z1Precomp = SecT571Field.precompMultiplicand(thisZ.words);
        }

        long[] l1z1;
        long[] z1Squared;
        if (z1Precomp == null) {
            l1z1 = thisY.words;
            z1Squared = thisZ.words;
        } else {
            // t1 receives y1·Z1 and t2 receives Z1².
            long[] product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(thisY.words, z1Precomp, product);
            SecT571Field.reduce(product, t1);
            SecT571Field.square(thisZ.words, t2);
            z1Squared = t2;
            l1z1 = t1;
        }

        long[] t3 = new long[9];
        // t3 becomes T = y1² + y1·Z1 + Z1², with the XOR loop performing both additions word by
        // word.
        SecT571Field.square(thisY.words, t3);
        for(int i = 0; i < 9; ++i) {
            t3[i] ^= l1z1[i] ^ z1Squared[i];
        }

        // A zero T yields the fixed zero-x point, with x set to the zero t3.
        if (Nat576.isZero64(t3)) {
            return new BinaryCurvePoint(curve, new LongFieldElement(t3), BinaryCurve.ZERO_X_Y);
        }

        long[] accumulator = new long[18];
        long[] product = new long[18];
        // T·(y1·Z1) is accumulated before t1 is overwritten with T², because y1·Z1 may live in t1.
        SecT571Field.multiplyAddToExt(t3, l1z1, product);
        SecT571Field.addExt(accumulator, product, accumulator);

        LongFieldElement x3 = new LongFieldElement(t1);
        // t1 receives T². When Z1 is not one, t3 becomes T·Z1², and z1Squared is read from t2
        // here, before t2 is overwritten with x1·Z1 below.
        SecT571Field.square(t3, t1);
        LongFieldElement z3 = new LongFieldElement(t3);
        if (z1Precomp != null) {
            product = new long[18];
            SecT571Field.multiplyAddToExt(t3, z1Squared, product);
            SecT571Field.reduce(product, t3);
        }

        long[] x1z1 = thisX.words;
        if (z1Precomp != null) {
            product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(x1z1, z1Precomp, product);
            SecT571Field.reduce(product, t2);
            x1z1 = t2;
        }

        // (x1·Z1)² is added unreduced through expand64To128, and the total is reduced into t2.
        product = new long[18];
        Interleave.expand64To128(x1z1, 0, 9, product, 0);
        SecT571Field.addExt(accumulator, product, accumulator);
        SecT571Field.reduce(accumulator, t2);

        // The stored y result is (x1·Z1)² + T·y1·Z1 + t1 + t3, where t1 holds T² and t3 holds
        // T·Z1², or T alone when Z1 is one.
        for(int i = 0; i < 9; ++i) {
            t2[i] ^= t1[i] ^ t3[i];
        }

        LongFieldElement y3 = new LongFieldElement(t2);
        FieldElement[] zs3 = new FieldElement[1];
        zs3[0] = z3;
        return new BinaryCurvePoint(curve, x3, y3, zs3);
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase point) {
        // If this point is infinite, the argument is returned; if the argument is infinite, only
        // the doubling remains.
        if (this.isInfinity()) {
            return point;
        } else if (point.isInfinity()) {
            return this.twice();
        }

        Curve curve = this.curve;
        LongFieldElement thisX = (LongFieldElement) this.x;
        // With this x zero, this point doubles to infinity, so 2·this + point is just point.
        if (Nat576.isZero64(thisX.words)) {
            return point;
        }

        LongFieldElement thatX = (LongFieldElement) point.x;
        LongFieldElement thatZ = (LongFieldElement) point.getZ();
        // Combined doubling and addition only when the other point is normalized
        if (!Nat576.isZero64(thatX.words) && thatZ.isOne()) {
            LongFieldElement thisY = (LongFieldElement) this.y;
            LongFieldElement thisZ = (LongFieldElement) this.zs[0];
            LongFieldElement thatY = (LongFieldElement) point.y;
            long[] t1 = new long[9];
            long[] t2 = new long[9];
            long[] t3 = new long[9];
            long[] t4 = new long[9];
            // Starting values: t1 = x1², t2 = y1², t3 = Z1²; t4 then becomes T = y1·Z1 + Z1² +
            // y1², the same T as in twice.
            SecT571Field.square(thisX.words, t1);
            SecT571Field.square(thisY.words, t2);
            SecT571Field.square(thisZ.words, t3);

            long[] product = new long[18];
            SecT571Field.multiplyAddToExt(thisY.words, thisZ.words, product);
            SecT571Field.reduce(product, t4);
            for (int i = 0; i < 9; ++i) {
                t4[i] ^= t3[i] ^ t2[i];
            }

            // Z1² is prepared once and used in four products. t3 first becomes y2·Z1² + y1², then
            // A = t3·T + x1²·Z1² is reduced into t3.
            long[] z1SquaredPrecomp = SecT571Field.precompMultiplicand(t3);
            product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(thatY.words, z1SquaredPrecomp, product);
            SecT571Field.reduce(product, t3);
            SecT571Field.add(t3, t2, t3);

            long[] accumulator = new long[18];
            product = new long[18];
            SecT571Field.multiplyAddToExt(t3, t4, product);
            SecT571Field.addExt(accumulator, product, accumulator);
            product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(t1, z1SquaredPrecomp, product);
            SecT571Field.addExt(accumulator, product, accumulator);

            SecT571Field.reduce(accumulator, t3);
            product = new long[18];
            // t1 receives x2·Z1², and t2 becomes B = (t1 + T)².
            SecT571Field.multiplyPrecompAddToExt(thatX.words, z1SquaredPrecomp, product);
            SecT571Field.reduce(product, t1);
            SecT571Field.add(t1, t4, t2);
            SecT571Field.square(t2, t2);
            // If both t2 and t3 are zero, the result reduces to doubling the argument. If only
            // t2 is zero, the result is infinity.
            if (Nat576.isZero64(t2)) {
                if (Nat576.isZero64(t3)) {
                    return point.twice();
                }

                return curve.getInfinity();
            } else if (Nat576.isZero64(t3)) {
                return new BinaryCurvePoint(curve, new LongFieldElement(t3), BinaryCurve.ZERO_X_Y);
            }

            // The new x is A²·x2·Z1², written straight into x3's words.
            LongFieldElement x3 = new LongFieldElement();
            SecT571Field.square(t3, x3.words);

            product = new long[18];
            SecT571Field.multiplyAddToExt(x3.words, t1, product);
            SecT571Field.reduce(product, x3.words);

            // t1 then receives A·B, scaled next by Z1².
            LongFieldElement z3 = new LongFieldElement(t1);
            product = new long[18];
            SecT571Field.multiplyAddToExt(t3, t2, product);
            SecT571Field.reduce(product, t1);

            product = new long[18];
            SecT571Field.multiplyPrecompAddToExt(t1, z1SquaredPrecomp, product);
            SecT571Field.reduce(product, t1);
            LongFieldElement y3 = new LongFieldElement(t2);
            // t2 then becomes (A + B)².
            SecT571Field.add(t3, t2, t2);
            SecT571Field.square(t2, t2);

            // The accumulator is zeroed before reuse; the second sum multiplies y3's words by T
            // from t4, then adds the flipped y2 times z3's words.
            for (int i = 0; i < 18; ++i) {
                accumulator[i] = 0L;
            }
            product = new long[18];
            SecT571Field.multiplyAddToExt(y3.words, t4, product);
            SecT571Field.addExt(accumulator, product, accumulator);

            // Other point's Y with the lowest bit flipped
            long[] thatYWords = thatY.words;
            // Flipping bit zero adds one in a binary field, so t4 holds y2 + 1; t4 is free because
            // T was already used just above.
            t4[0] = thatYWords[0] ^ 1L;
            for (int i = 1; i < 9; ++i) {
                t4[i] = thatYWords[i];
            }
            product = new long[18];
            SecT571Field.multiplyAddToExt(t4, z3.words, product);
            SecT571Field.addExt(accumulator, product, accumulator);
            SecT571Field.reduce(accumulator, y3.words);

            FieldElement[] zs3 = new FieldElement[1];
            zs3[0] = z3;
            return new BinaryCurvePoint(curve, x3, y3, zs3);
        }

        // An argument with x zero, or with Z not equal to one, falls back to a separate doubling
        // followed by an addition.
        return this.twice().add(point);
    }

    @Override
    public final ECPointBase negate() {
        if (this.isInfinity()) {
            return this;
        }

        FieldElement x = this.x;
        // A point with x zero is returned as its own negative, matching add, where two zero-x
        // points sum to infinity.
        if (x.isZero()) {
            return this;
        }

        FieldElement y = this.y;
        FieldElement z = zs[0];
        Curve curve = this.curve;
        // Negation keeps x and Z and replaces the stored y with y + Z; the same Z object is shared
        // with the result.
        FieldElement y3 = y.add(z);
        FieldElement[] zs3 = new FieldElement[1];
        zs3[0] = z;
        return new BinaryCurvePoint(curve, x, y3, zs3);
    }
}
