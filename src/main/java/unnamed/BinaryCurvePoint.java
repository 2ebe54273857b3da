package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.raw.Interleave;

/**
 * Point on a curve over a binary field whose coordinates are long-word field elements. Field
 * values use 9 words and unreduced products use 18, so every product is reduced before it is used
 * again. Points with a zero x are special-cased in every operation.
 */
public final class BinaryCurvePoint extends AbstractCurvePoint {
    public BinaryCurvePoint(Curve attachedCurve, FieldElement x, FieldElement y) {
        super(attachedCurve, x, y);
    }

    public BinaryCurvePoint(Curve attachedCurve, FieldElement x, FieldElement y, FieldElement[] values) {
        super(attachedCurve, x, y, values);
    }

    @Override
    public final ECPointBase detach() {
        checkNormalized();
        FieldElement x = this.x;
        checkNormalized();
        return new BinaryCurvePoint(null, x, getYCoord());
    }

    @Override
    public final FieldElement getYCoord() {
        FieldElement y = this.y;
        FieldElement x = this.x;
        if (isInfinity() || x.isZero()) {
            return y;
        }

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
        if (x.isZero()) {
            return false;
        }

        if (this.y.testBitZero() != x.testBitZero()) {
            return true;
        }
        return false;
    }

    @Override
    public final ECPointBase add(ECPointBase point) {
        if (this.isInfinity()) {
            return point;
        } else if (point.isInfinity()) {
            return this;
        }

        Curve curve = this.curve;
        LongFieldElement thisX = (LongFieldElement) this.x;
        LongFieldElement thatX = (LongFieldElement) point.x;
        // A zero-x receiver swaps the operands so that only the argument can have zero x. Two
        // zero-x points sum to infinity.
        if (LongArrayUtil.isZero(thisX.words)) {
            if (LongArrayUtil.isZero(thatX.words)) {
                return curve.getInfinity();
            }

            return point.add(this);
        }

        LongFieldElement thisY = (LongFieldElement) this.y;
        LongFieldElement thisZ = (LongFieldElement) this.zs[0];
        LongFieldElement thatY = (LongFieldElement) point.y;
        LongFieldElement thatZ = (LongFieldElement) point.getZ();
        // These scratch buffers are reused for several intermediates, so a buffer's name does not
        // track what it holds.
        long[] closedProd = new long[9];
        long[] vzu2 = new long[9];
        long[] vzu1 = new long[9];
        long[] vzs1 = new long[9];
        boolean thisZIsOne = thisZ.isOne();
        long[] zs1 = null;
        // Precomputation happens only when Z is not one, so a normalized point skips these
        // multiplications.
        if (!thisZIsOne) {
            zs1 = LongFieldOps.precompute(thisZ.words);
        }

        // Bring the other point's coordinates onto this point's Z
        long[] vx2;
        long[] vy2;
        if (zs1 == null) {
            vx2 = thatX.words;
            vy2 = thatY.words;
        } else {
            long[] product = new long[18];
            LongFieldOps.multiplyPrecompExt(thatX.words, zs1, product);
            LongFieldOps.reduce(product, vzu2);
            product = new long[18];
            LongFieldOps.multiplyPrecompExt(thatY.words, zs1, product);
            LongFieldOps.reduce(product, vzs1);
            vx2 = vzu2;
            vy2 = vzs1;
        }

        boolean thatZIsOne = thatZ.isOne();
        long[] zs2 = null;
        if (!thatZIsOne) {
            zs2 = LongFieldOps.precompute(thatZ.words);
        }

        // Bring this point's coordinates onto the other point's Z
        long[] vx1 = thisX.words;
        long[] vy1;
        if (zs2 == null) {
            vy1 = thisY.words;
        } else {
            long[] product = new long[18];
            LongFieldOps.multiplyPrecompExt(vx1, zs2, product);
            LongFieldOps.reduce(product, closedProd);
            product = new long[18];
            LongFieldOps.multiplyPrecompExt(thisY.words, zs2, product);
            LongFieldOps.reduce(product, vzu1);
            vx1 = closedProd;
            vy1 = vzu1;
        }

        // These are sums of the cross-scaled coordinates. Equal x and equal y mean the same point,
        // so it is doubled. Equal x with different y means the points are negatives, so the sum is
        // infinity.
        LongFieldOps.add(vy1, vy2, vzu1);
        LongFieldOps.add(vx1, vx2, vzs1);
        if (LongArrayUtil.isZero(vzs1)) {
            if (LongArrayUtil.isZero(vzu1)) {
                return this.twice();
            }
            return curve.getInfinity();
        }

        LongFieldElement x3;
        LongFieldElement y3;
        LongFieldElement z3;
        // A zero-x argument uses affine arithmetic with a field division instead of the projective
        // formulas.
        if (LongArrayUtil.isZero(thatX.words)) {
            ECPointBase affine = this.normalize();

            LongFieldElement affineX = (LongFieldElement) affine.x;
            FieldElement affineY = affine.getYCoord();
            FieldElement slope = affineY.add(thatY).divide(affineX);
            x3 = (LongFieldElement) slope.square().add(slope).add(affineX).addOne();
            // A zero x in the result is paired with the curve's fixed ZERO_X_Y.
            if (LongArrayUtil.isZero(x3.words)) {
                return new BinaryCurvePoint(curve, x3, BinaryCurve.ZERO_X_Y);
            }

            y3 = (LongFieldElement) slope.multiply(affineX.add(x3)).add(x3).add(affineY).divide(x3).add(x3);
            // The affine path produces a normalized result, so Z is one.
            z3 = (LongFieldElement) curve.fromBigInteger(ECConstants.ONE);
        } else {
            LongFieldOps.square(vzs1, vzs1);
            long[] vzu3cu = LongFieldOps.precompute(vzu1);
            long[] product = new long[18];
            LongFieldOps.multiplyPrecompExt(vx1, vzu3cu, product);
            LongFieldOps.reduce(product, closedProd);
            product = new long[18];
            LongFieldOps.multiplyPrecompExt(vx2, vzu3cu, product);
            LongFieldOps.reduce(product, vzu2);
            x3 = new LongFieldElement(closedProd);
            product = new long[18];
            LongFieldOps.multiplyExt(closedProd, vzu2, product);
            LongFieldOps.reduce(product, closedProd);
            // A zero product gives a result with zero x, paired with ZERO_X_Y.
            if (LongArrayUtil.isZero(closedProd)) {
                return new BinaryCurvePoint(curve, x3, BinaryCurve.ZERO_X_Y);
            }

            z3 = new LongFieldElement(vzu1);
            product = new long[18];
            LongFieldOps.multiplyPrecompExt(vzs1, vzu3cu, product);
            LongFieldOps.reduce(product, vzu1);
            // vzu1 is scaled by each input Z that is not one.
            if (zs2 != null) {
                product = new long[18];
                LongFieldOps.multiplyPrecompExt(vzu1, zs2, product);
                LongFieldOps.reduce(product, vzu1);
            }

            // The new y is accumulated from unreduced products and reduced only once, at the end.
            long[] accumulator = new long[18];
            LongFieldOps.add(vzu2, vzs1, vzs1);
            product = new long[18];
            Interleave.expand64To128(vzs1, 0, 9, product, 0);
            LongFieldOps.addExt(accumulator, product, accumulator);
            LongFieldOps.add(thisY.words, thisZ.words, vzs1);
            product = new long[18];
            LongFieldOps.multiplyExt(vzs1, vzu1, product);
            LongFieldOps.addExt(accumulator, product, accumulator);

            y3 = new LongFieldElement(vzs1);
            LongFieldOps.reduce(accumulator, vzs1);
            if (zs1 != null) {
                product = new long[18];
                LongFieldOps.multiplyPrecompExt(vzu1, zs1, product);
                LongFieldOps.reduce(product, vzu1);
            }

        }

        FieldElement[] value = new FieldElement[1];
        value[0] = z3;
        return new BinaryCurvePoint(curve, x3, y3, value);
    }

    @Override
    public final ECPointBase twice() {
        if (this.isInfinity()) {
            return this;
        }

        Curve curve = this.curve;
        LongFieldElement thisX = (LongFieldElement) this.x;
        if (LongArrayUtil.isZero(thisX.words)) {
            return curve.getInfinity();
        }

        LongFieldElement thisY = (LongFieldElement) this.y;
        LongFieldElement thisZ = (LongFieldElement) this.zs[0];
        long[] vxc = new long[9];
        long[] vzs = new long[9];
        boolean thisZIsOne = thisZ.isOne();
        long[] zs1 = null;
        if (!thisZIsOne) {
            zs1 = LongFieldOps.precompute(thisZ.words);
        }

        // When Z is one, Y*Z is just Y and Z squared is just Z, so no multiplication is needed.
        long[] vx2;
        long[] vy2;
        if (zs1 == null) {
            vx2 = thisY.words;
            vy2 = thisZ.words;
        } else {
            long[] product = new long[18];
            LongFieldOps.multiplyPrecompExt(thisY.words, zs1, product);
            LongFieldOps.reduce(product, vxc);
            LongFieldOps.square(thisZ.words, vzs);
            vy2 = vzs;
            vx2 = vxc;
        }

        long[] vzuu = new long[9];
        // The loop forms Y^2 + Y*Z + Z^2 from the scaled terms. XOR is addition in a binary field.
        LongFieldOps.square(thisY.words, vzuu);
        for(int i = 0; i < 9; ++i) {
            vzuu[i] ^= vx2[i] ^ vy2[i];
        }

        // A zero sum gives a result with zero x.
        if (LongArrayUtil.isZero(vzuu)) {
            return new BinaryCurvePoint(curve, new LongFieldElement(vzuu), BinaryCurve.ZERO_X_Y);
        }

        long[] vz3 = new long[18];
        long[] w = new long[18];
        LongFieldOps.multiplyExt(vzuu, vx2, w);
        LongFieldOps.addExt(vz3, w, vz3);

        LongFieldElement x3 = new LongFieldElement(vxc);
        LongFieldOps.square(vzuu, vxc);
        LongFieldElement z3 = new LongFieldElement(vzuu);
        if (zs1 != null) {
            w = new long[18];
            LongFieldOps.multiplyExt(vzuu, vy2, w);
            LongFieldOps.reduce(w, vzuu);
        }

        // X is scaled by Z only when Z is not one.
        long[] vx1 = thisX.words;
        if (zs1 != null) {
            w = new long[18];
            LongFieldOps.multiplyPrecompExt(vx1, zs1, w);
            LongFieldOps.reduce(w, vzs);
            vx1 = vzs;
        }

        w = new long[18];
        Interleave.expand64To128(vx1, 0, 9, w, 0);
        LongFieldOps.addExt(vz3, w, vz3);
        LongFieldOps.reduce(vz3, vzs);

        for(int i = 0; i < 9; ++i) {
            vzs[i] ^= vxc[i] ^ vzuu[i];
        }

        LongFieldElement y3 = new LongFieldElement(vzs);
        FieldElement[] value = new FieldElement[1];
        value[0] = z3;
        return new BinaryCurvePoint(curve, x3, y3, value);
    }

    @Override
    public final ECPointBase twicePlus(ECPointBase point) {
        if (this.isInfinity()) {
            return point;
        } else if (point.isInfinity()) {
            return this.twice();
        }

        Curve curve = this.curve;
        LongFieldElement thisX = (LongFieldElement) this.x;
        // Doubling a zero-x point gives infinity, so the result is just the argument.
        if (LongArrayUtil.isZero(thisX.words)) {
            return point;
        }

        LongFieldElement thatX = (LongFieldElement) point.x;
        LongFieldElement thatZ = (LongFieldElement) point.getZ();
        // Combined doubling and addition only when the other point is normalized
        if (!LongArrayUtil.isZero(thatX.words) && thatZ.isOne()) {
            LongFieldElement thisY = (LongFieldElement) this.y;
            LongFieldElement thisZ = (LongFieldElement) this.zs[0];
            LongFieldElement thatY = (LongFieldElement) point.y;
            long[] vux = new long[9];
            long[] vuy = new long[9];
            long[] vxcc = new long[9];
            long[] vzz = new long[9];
            LongFieldOps.square(thisX.words, vux);
            LongFieldOps.square(thisY.words, vuy);
            LongFieldOps.square(thisZ.words, vxcc);

            long[] product = new long[18];
            LongFieldOps.multiplyExt(thisY.words, thisZ.words, product);
            LongFieldOps.reduce(product, vzz);
            for (int i = 0; i < 9; ++i) {
                vzz[i] ^= vxcc[i] ^ vuy[i];
            }

            long[] u2 = LongFieldOps.precompute(vxcc);
            product = new long[18];
            LongFieldOps.multiplyPrecompExt(thatY.words, u2, product);
            LongFieldOps.reduce(product, vxcc);
            LongFieldOps.add(vxcc, vuy, vxcc);

            long[] accumulator = new long[18];
            product = new long[18];
            LongFieldOps.multiplyExt(vxcc, vzz, product);
            LongFieldOps.addExt(accumulator, product, accumulator);
            product = new long[18];
            LongFieldOps.multiplyPrecompExt(vux, u2, product);
            LongFieldOps.addExt(accumulator, product, accumulator);

            LongFieldOps.reduce(accumulator, vxcc);
            product = new long[18];
            LongFieldOps.multiplyPrecompExt(thatX.words, u2, product);
            LongFieldOps.reduce(product, vux);
            LongFieldOps.add(vux, vzz, vuy);
            LongFieldOps.square(vuy, vuy);
            // If both vuy and vxcc are zero, the result reduces to doubling the argument. If only
            // vuy is zero, the result is infinity.
            if (LongArrayUtil.isZero(vuy)) {
                if (LongArrayUtil.isZero(vxcc)) {
                    return point.twice();
                }

                return curve.getInfinity();
            } else if (LongArrayUtil.isZero(vxcc)) {
                return new BinaryCurvePoint(curve, new LongFieldElement(vxcc), BinaryCurve.ZERO_X_Y);
            }

            LongFieldElement x3 = new LongFieldElement();
            LongFieldOps.square(vxcc, x3.words);

            product = new long[18];
            LongFieldOps.multiplyExt(x3.words, vux, product);
            LongFieldOps.reduce(product, x3.words);

            LongFieldElement z3 = new LongFieldElement(vux);
            product = new long[18];
            LongFieldOps.multiplyExt(vxcc, vuy, product);
            LongFieldOps.reduce(product, vux);

            product = new long[18];
            LongFieldOps.multiplyPrecompExt(vux, u2, product);
            LongFieldOps.reduce(product, vux);
            LongFieldElement y3 = new LongFieldElement(vuy);
            LongFieldOps.add(vxcc, vuy, vuy);
            LongFieldOps.square(vuy, vuy);

            for (int i = 0; i < 18; ++i) {
                accumulator[i] = 0L;
            }
            product = new long[18];
            LongFieldOps.multiplyExt(y3.words, vzz, product);
            LongFieldOps.addExt(accumulator, product, accumulator);

            // Other point's Y with the lowest bit flipped
            long[] thatYWords = thatY.words;
            vzz[0] = thatYWords[0] ^ 1L;
            for (int i = 1; i < 9; ++i) {
                vzz[i] = thatYWords[i];
            }
            product = new long[18];
            LongFieldOps.multiplyExt(vzz, z3.words, product);
            LongFieldOps.addExt(accumulator, product, accumulator);
            LongFieldOps.reduce(accumulator, y3.words);

            FieldElement[] value = new FieldElement[1];
            value[0] = z3;
            return new BinaryCurvePoint(curve, x3, y3, value);
        }

        return this.twice().add(point);
    }

    @Override
    public final ECPointBase negate() {
        if (this.isInfinity()) {
            return this;
        }

        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }

        FieldElement y = this.y;
        FieldElement z = zs[0];
        Curve curve = this.curve;
        FieldElement y3 = y.add(z);
        FieldElement[] value = new FieldElement[1];
        value[0] = z;
        return new BinaryCurvePoint(curve, x, y3, value);
    }
}
