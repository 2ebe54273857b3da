/*
 * Represents elements of the binary field with 2^409 elements as 409-bit polynomials packed into
 * seven 64-bit words, with word 0 holding the lowest bits. Addition is XOR, so negate returns the
 * element itself and multiply-minus equals multiply-plus. Products and squares go through
 * SecT409Field: an unreduced wide result is formed first and then reduced back to seven words. The
 * fused forms add two unreduced results and reduce only once. Results are built in newly allocated
 * arrays, except that negate, and squarePow below 1, return this.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class BinaryField409Element extends AbstractF2m {
    /**
     * Seven words give 448 bits, and only the low 409 are meant to be in use. The BigInteger
     * constructor enforces this, while callers of the array constructor must keep to it.
     */
    public final long[] words;

    public BinaryField409Element(final BigInteger bigInteger) {
        // Rejects null, negative values and anything wider than 409 bits, so 2^409 itself fails
        // while 2^409 - 1 fits.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 409) {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }
        this.words = Nat.fromBigInteger64(409, bigInteger);
    }

    /**
     * Keeps the given array itself rather than a copy, so later writes to it change this element.
     * The array needs at least seven words, because the methods read indices 0 to 6.
     */
    public BinaryField409Element(final long[] words) {
        this.words = words;
    }

    @Override
    public final boolean isOne() {
        final long[] words = this.words;
        if (words[0] != 1L) {
            return false;
        }
        for (int i = 1; i < 7; ++i) {
            if (words[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isZero() {
        final long[] words = this.words;
        for (int i = 0; i < 7; ++i) {
            if (words[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean testBitZero() {
        return (this.words[0] & 0x1L) != 0x0L;
    }

    @Override
    public final BigInteger toBigInteger() {
        final long[] words = this.words;
        // Fills a 56-byte big-endian buffer in which word i lands at byte offset (6 - i) * 8. Word
        // 6 therefore leads and word 0 fills bytes 48 to 55. Zero words are skipped because the
        // buffer starts zeroed.
        final byte[] bytes = new byte[56];
        for (int i = 0; i < 7; ++i) {
            final long word = words[i];
            if (word != 0L) {
                Pack.longToBigEndian(word, bytes, (6 - i) << 3);
            }
        }
        return new BigInteger(1, bytes);
    }

    @Override
    public final int getFieldSize() {
        return 409;
    }

    @Override
    public final FieldElement add(final FieldElement other) {
        final long[] a = this.words;
        final long[] b = ((BinaryField409Element) other).words;
        // Field addition is a bitwise XOR of coefficients, with no carries and no reduction.
        final long[] array = { a[0] ^ b[0], a[1] ^ b[1], a[2] ^ b[2], a[3] ^ b[3], a[4] ^ b[4], a[5] ^ b[5], a[6] ^ b[6] };
        return new BinaryField409Element(array);
    }

    @Override
    public final FieldElement addOne() {
        final long[] a = this.words;
        // Adding 1 flips only the constant coefficient, which is bit 0 of word 0.
        final long[] array = { a[0] ^ 1L, a[1], a[2], a[3], a[4], a[5], a[6] };
        return new BinaryField409Element(array);
    }

    @Override
    public final FieldElement multiply(final FieldElement other) {
        final long[] result = new long[7];
        final long[] a = this.words;
        final long[] b = ((BinaryField409Element) other).words;
        // The raw product of two 7-word values takes up to 14 words before reduce folds it back to
        // 7.
        final long[] out = new long[14];
        SecT409Field.implMultiply(a, b, out);
        SecT409Field.reduce(out, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final FieldElement multiplyMinusProduct(final FieldElement b, final FieldElement x, final FieldElement y) {
        // In characteristic two, subtraction equals addition, so a*b - x*y is the same as a*b +
        // x*y.
        return this.multiplyPlusProduct(b, x, y);
    }

    @Override
    public final FieldElement multiplyPlusProduct(final FieldElement b, final FieldElement x, final FieldElement y) {
        final long[] a = this.words;
        final long[] bWords = ((BinaryField409Element) b).words;
        final long[] xWords = ((BinaryField409Element) x).words;
        final long[] yWords = ((BinaryField409Element) y).words;
        // Both products are summed unreduced in this accumulator and reduced once at the end,
        // which saves a reduction compared with two multiplies and an add.
        final long[] accumulator = new long[13];
        final long[] out = new long[14];
        SecT409Field.implMultiply(a, bWords, out);
        SecT409Field.addExt(accumulator, out, accumulator);
        final long[] out2 = new long[14];
        SecT409Field.implMultiply(xWords, yWords, out2);
        SecT409Field.addExt(accumulator, out2, accumulator);
        final long[] result = new long[7];
        SecT409Field.reduce(accumulator, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final FieldElement divide(final FieldElement other) {
        // Dividing by zero fails inside invert with IllegalStateException.
        return this.multiply(other.invert());
    }

    @Override
    public final FieldElement negate() {
        // Every element is its own negative in this field, so no new object is needed.
        return this;
    }

    @Override
    public final FieldElement square() {
        final long[] result = new long[7];
        final long[] a = this.words;
        // A square fits in 13 words before reduction, one fewer than the buffer used for a general
        // product.
        final long[] ext = new long[13];
        SecT409Field.implSquare(a, ext);
        SecT409Field.reduce(ext, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final FieldElement squarePlusProduct(final FieldElement x, final FieldElement y) {
        final long[] a = this.words;
        final long[] xWords = ((BinaryField409Element) x).words;
        final long[] yWords = ((BinaryField409Element) y).words;
        // Follows multiplyPlusProduct, with the first product replaced by a squaring of this
        // element.
        final long[] accumulator = new long[13];
        final long[] squared = new long[13];
        SecT409Field.implSquare(a, squared);
        SecT409Field.addExt(accumulator, squared, accumulator);
        final long[] out = new long[14];
        SecT409Field.implMultiply(xWords, yWords, out);
        SecT409Field.addExt(accumulator, out, accumulator);
        final long[] result = new long[7];
        SecT409Field.reduce(accumulator, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final FieldElement squarePow(final int pow) {
        // A zero or negative count returns this unchanged. Otherwise squareN squares pow times,
        // giving x^(2^pow).
        if (pow < 1) {
            return this;
        }
        final long[] result = new long[7];
        SecT409Field.squareN(this.words, pow, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final FieldElement halfTrace() {
        final long[] result = new long[7];
        final long[] words = this.words;
        final long[] ext = new long[13];
        result[0] = words[0];
        result[1] = words[1];
        result[2] = words[2];
        result[3] = words[3];
        result[4] = words[4];
        result[5] = words[5];
        result[6] = words[6];
        // Each pass squares twice and then adds x, so result becomes result^4 + x. The loop runs
        // for i = 1, 3, ..., 407, which is 204 passes, giving x + x^4 + x^16 + ... + x^(2^408):
        // the half-trace for the odd degree 409.
        for (int i = 1; i < 409; i += 2) {
            SecT409Field.implSquare(result, ext);
            SecT409Field.reduce(ext, result);
            SecT409Field.implSquare(result, ext);
            SecT409Field.reduce(ext, result);
            result[0] ^= words[0];
            result[1] ^= words[1];
            result[2] ^= words[2];
            result[3] ^= words[3];
            result[4] ^= words[4];
            result[5] ^= words[5];
            result[6] ^= words[6];
        }
        return new BinaryField409Element(result);
    }

    @Override
    public final boolean hasFastTrace() {
        // True because trace reads a single bit instead of summing 409 successive squarings.
        return true;
    }

    @Override
    public final int trace() {
        // The trace is taken as the constant coefficient alone, bit 0 of word 0, so the result is
        // always 0 or 1.
        return (int) this.words[0] & 1;
    }

    @Override
    public final FieldElement invert() {
        final long[] result = new long[7];
        final long[] words = this.words;
        // Scans for any non-zero word. If all seven are zero, the loop ends and
        // IllegalStateException is thrown, because zero has no inverse.
        for (int i = 0; i < 7; ++i) {
            if (words[i] != 0L) {
                final long[] t0 = new long[7];
                final long[] t1 = new long[7];
                final long[] t2 = new long[7];
                final long[] squared = new long[13];
                // Computes x^(2^409 - 2), which is the inverse by Fermat's little theorem, using
                // an addition chain. Writing E(k) for 2(2^k - 1), t0 passes through E(2), E(3),
                // E(6) and E(12), and t2 ends up holding E(24).
                SecT409Field.implSquare(words, squared);
                SecT409Field.reduce(squared, t0);
                SecT409Field.squareN(t0, 1, t1);
                final long[] product1 = new long[14];
                SecT409Field.implMultiply(t0, t1, product1);
                SecT409Field.reduce(product1, t0);
                SecT409Field.squareN(t1, 1, t1);
                final long[] product2 = new long[14];
                SecT409Field.implMultiply(t0, t1, product2);
                SecT409Field.reduce(product2, t0);
                SecT409Field.squareN(t0, 3, t1);
                final long[] product3 = new long[14];
                SecT409Field.implMultiply(t0, t1, product3);
                SecT409Field.reduce(product3, t0);
                SecT409Field.squareN(t0, 6, t1);
                final long[] product4 = new long[14];
                SecT409Field.implMultiply(t0, t1, product4);
                SecT409Field.reduce(product4, t0);
                SecT409Field.squareN(t0, 12, t1);
                final long[] product5 = new long[14];
                SecT409Field.implMultiply(t0, t1, product5);
                SecT409Field.reduce(product5, t2);
                // From here t0 carries 2^24 * E(k) for k = 48, 96, 192 and 384. Each step squares
                // k times and multiplies, which doubles k.
                SecT409Field.squareN(t2, 24, t0);
                SecT409Field.squareN(t0, 24, t1);
                final long[] product6 = new long[14];
                SecT409Field.implMultiply(t0, t1, product6);
                SecT409Field.reduce(product6, t0);
                SecT409Field.squareN(t0, 48, t1);
                final long[] product7 = new long[14];
                SecT409Field.implMultiply(t0, t1, product7);
                SecT409Field.reduce(product7, t0);
                SecT409Field.squareN(t0, 96, t1);
                final long[] product8 = new long[14];
                SecT409Field.implMultiply(t0, t1, product8);
                SecT409Field.reduce(product8, t0);
                SecT409Field.squareN(t0, 192, t1);
                final long[] product9 = new long[14];
                SecT409Field.implMultiply(t0, t1, product9);
                SecT409Field.reduce(product9, t0);
                // The last product adds E(24): 2^24 * E(384) + E(24) = 2(2^408 - 1) = 2^409 - 2,
                // since 384 + 24 = 408.
                final long[] product10 = new long[14];
                SecT409Field.implMultiply(t0, t2, product10);
                SecT409Field.reduce(product10, result);
                return new BinaryField409Element(result);
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public final FieldElement sqrt() {
        final long[] words = this.words;
        // Squaring is linear here, so the root splits into even and odd parts.
        // Interleave.unshuffle moves a word's even-index bits to its low 32 bits and its odd-index
        // bits to its high 32 bits, and pairs of words are regrouped into even and odd halves.
        final long u0 = Interleave.unshuffle(words[0]);
        final long u1 = Interleave.unshuffle(words[1]);
        final long even0 = u0 & 0xffffffffL | u1 << 32;
        final long odd0 = u0 >>> 32 | u1 & ~0xffffffffL;
        final long u2 = Interleave.unshuffle(words[2]);
        final long u3 = Interleave.unshuffle(words[3]);
        final long even1 = u2 & 0xffffffffL | u3 << 32;
        final long odd1 = u2 >>> 32 | u3 & ~0xffffffffL;
        final long u4 = Interleave.unshuffle(words[4]);
        final long u5 = Interleave.unshuffle(words[5]);
        final long even2 = u4 & 0xffffffffL | u5 << 32;
        final long odd2 = u4 >>> 32 | u5 & ~0xffffffffL;
        final long u6 = Interleave.unshuffle(words[6]);
        final long even3 = u6 & 0xffffffffL;
        final long odd3 = u6 >>> 32;
        final long[] result = new long[7];
        // The even half becomes the root of the even part as it stands. The odd half is multiplied
        // by the field's fixed square root of z through the shifted XORs, with no separate
        // reduction step.
        result[0] = even0 ^ odd0 << 44;
        result[1] = even1 ^ odd1 << 44 ^ odd0 >>> 20;
        result[2] = even2 ^ odd2 << 44 ^ odd1 >>> 20;
        result[3] = even3 ^ odd3 << 44 ^ odd2 >>> 20 ^ odd0 << 13;
        result[4] = u6 >>> 52 ^ odd1 << 13 ^ odd0 >>> 51;
        result[5] = odd2 << 13 ^ odd1 >>> 51;
        result[6] = odd3 << 13 ^ odd2 >>> 51;
        return new BinaryField409Element(result);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BinaryField409Element)) {
            return false;
        }
        final BinaryField409Element other = (BinaryField409Element) o;
        final long[] a = this.words;
        final long[] otherWords = other.words;
        // Compares all seven words from the top down, so two elements are equal only when every
        // word matches.
        for (int i = 6; i >= 0; --i) {
            if (a[i] != otherWords[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals, since both depend on exactly words 0 to 6.
        return Arrays.hashCode(this.words, 0, 7) ^ 0x3E68E7;
    }
}
