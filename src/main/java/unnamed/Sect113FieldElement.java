/*
 * Element of the binary field of size 2^113, stored as two 64-bit words with the low bits in x[0].
 * Addition is XOR, and negation returns the element itself. Multiplication writes a double-length
 * product through SecT113Field.implMultiply and then reduces it to two words with
 * SecT113Field.reduce. Squaring spreads bits with Interleave.expand64To128 before the same
 * reduction. Inversion, half-trace and the fused multiply-add methods are all built from these
 * multiply, square and reduce steps.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class Sect113FieldElement extends AbstractF2m
{
    public final long[] x;

    public Sect113FieldElement(BigInteger bigInteger)
    {
        // Accepts only non-negative values of at most 113 bits; for example 2^113 has bitLength
        // 114 and is rejected.
        if (bigInteger != null && bigInteger.signum() >= 0 && bigInteger.bitLength() <= 113)
        {
            x = Nat.fromBigInteger64(113, bigInteger);
            return;
        }
        throw new IllegalArgumentException("x value invalid for SecT113FieldElement");
    }

    public Sect113FieldElement(long[] x)
    {
        // Stores the caller's array as it is, so the caller must not change it afterwards and it
        // must hold at least two words.
        this.x = x;
    }

    @Override
    public boolean isOne()
    {
        long[] x = this.x;
        // One means the low word is exactly 1 and the high word is 0.
        if (x[0] != 1) return false;
        else if (x[1] != 0) return false;
        return true;
    }

    @Override
    public boolean isZero()
    {
        long[] x = this.x;
        for (int i = 0; i < 2; ++i) if (x[i] != 0) return false;
        return true;
    }

    @Override
    public boolean testBitZero()
    {
        if ((x[0] & 1) != 0) return true;
        return false;
    }

    @Override
    public BigInteger toBigInteger()
    {
        long[] x = this.x;
        byte[] bs = new byte[16];
        for (int i = 0; i < 2; ++i)
        {
            long word = x[i];
            // The array starts zeroed, so zero words can be skipped; x[0] goes to offset 8 and
            // x[1] to offset 0.
            if (word != 0)
            {
                // big-endian: the high word goes first
                Pack.longToBigEndian(word, bs, (1 - i) << 3);
            }
        }
        // Signum 1 makes the 16 bytes read as an unsigned magnitude, even when the top bit is set.
        return new BigInteger(1, bs);
    }

    @Override
    public int getFieldSize()
    {
        return 113;
    }

    @Override
    public FieldElement add(FieldElement other)
    {
        long[] x = this.x;
        long[] x2 = ((Sect113FieldElement)other).x;
        long z0 = x[0] ^ x2[0];
        long z1 = x[1] ^ x2[1];
        long[] ele= new long[2];
        ele[0] = z0;
        ele[1] = z1;
        return new Sect113FieldElement(ele);
    }

    @Override
    public FieldElement addOne()
    {
        long[] x = this.x;
        long z0 = x[0] ^ 1;
        long z1 = x[1];
        return new Sect113FieldElement(new long[]{ z0, z1 });
    }

    @Override
    public FieldElement multiply(FieldElement other)
    {
        long[] z = new long[2];
        long[] x = this.x;
        long[] y = ((Sect113FieldElement)other).x;
        long[] tt = new long[8];
        SecT113Field.implMultiply(x, y, tt);
        SecT113Field.reduce(tt, z);
        return new Sect113FieldElement(z);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement other,
        FieldElement other1, FieldElement other2)
    {
        // In characteristic 2, subtracting a product is the same as adding it, so this delegates
        // unchanged.
        return multiplyPlusProduct(other, other1,
            other2);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement other,
        FieldElement other1, FieldElement other2)
    {
        long[] x = this.x;
        long[] x2 = ((Sect113FieldElement)other).x;
        long[] y= ((Sect113FieldElement)other1).x;
        long[] y2 = ((Sect113FieldElement)other2).x;
        // Both products x*x2 and y*y2 are added into tt before reduction, so only one reduction
        // runs instead of two.
        long[] tt = new long[4];
        long[] uu = new long[8];
        SecT113Field.implMultiply(x, x2, uu);
        SecT113Field.addExt(tt, uu, tt);
        long[] vv = new long[8];
        SecT113Field.implMultiply(y, y2, vv);
        SecT113Field.addExt(tt, vv, tt);
        long[] z = new long[2];
        SecT113Field.reduce(tt, z);
        return new Sect113FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement other)
    {
        return multiply(other.invert());
    }

    @Override
    public FieldElement negate()
    {
        return this;
    }

    @Override
    public FieldElement square()
    {
        long[] z = new long[2];
        long[] tt = new long[4];
        // squaring spreads the bits of both words into a double-length value
        Interleave.expand64To128(x, 0, 2, tt, 0);
        SecT113Field.reduce(tt, z);
        return new Sect113FieldElement(z);
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement other,
        FieldElement other1)
    {
        long[] x = this.x;
        long[] x2 = ((Sect113FieldElement)other).x;
        long[] y = ((Sect113FieldElement)other1).x;
        long[] tt = new long[4];
        long[] aa = new long[4];
        // Squares x without reducing it, then adds the unreduced product x2*y, so the sum x^2 +
        // x2*y is reduced once.
        Interleave.expand64To128(x, 0, 2, aa, 0);
        SecT113Field.addExt(tt, aa, tt);
        long[] uu = new long[8];
        SecT113Field.implMultiply(x2, y, uu);
        SecT113Field.addExt(tt, uu, tt);
        long[] z = new long[2];
        SecT113Field.reduce(tt, z);
        return new Sect113FieldElement(z);
    }

    @Override
    public FieldElement squarePow(int pow)
    {
        // A zero or negative power returns this element unchanged.
        if (pow < 1) return this;
        long[] z = new long[2];
        SecT113Field.squareN(x, pow, z);
        return new Sect113FieldElement(z);
    }

    @Override
    public FieldElement halfTrace()
    {
        long[] z = new long[4];
        long[] c = new long[2];
        long[] x = this.x;
        c[0]= x[0];
        c[1]= x[1];
        // c = x + x^4 + x^16 + ... over the odd exponents below 113
        for (int i = 1; i < 113; i += 2)
        {
            Interleave.expand64To128(c, 0, 2, z, 0);
            SecT113Field.reduce(z,c);
            Interleave.expand64To128(c, 0, 2, z, 0);
            SecT113Field.reduce(z,c);
            c[0] ^= x[0];
            c[1] ^= x[1];
        }
        return new Sect113FieldElement(c);
    }

    @Override
    public int trace()
    {
        // Takes the trace from bit 0 of the low word alone.
        return (int)x[0] & 1;
    }

    @Override
    public FieldElement invert()
    {
        long[] z = new long[2];
        long[] x = this.x;
        // The loop only checks for a non-zero word; if both words are zero, no inverse exists and
        // the IllegalStateException below is thrown.
        for (int i = 0; i < 2; i++)
        {
            if (x[i] != 0)
            {
                // inversion by a chain of repeated squarings and multiplications
                long[] u = new long[2];
                long[] v = new long[2];
                long[] sq = new long[4];
                Interleave.expand64To128(x, 0, 2, sq, 0);
                // Addition chain for x^(2^113 - 2): the runs of ones in the exponent grow from 2
                // to 3, 6, 7, 14, 28, 56 and 112 bits, giving x^(2^112 - 1); one last squaring
                // gives x^(2^113 - 2), which is the inverse because every non-zero element has
                // x^(2^113 - 1) = 1.
                SecT113Field.reduce(sq, u);
                long[] tt = new long[8];
                SecT113Field.implMultiply(u, x, tt);
                SecT113Field.reduce(tt, u);
                sq = new long[4];
                Interleave.expand64To128(u, 0, 2, sq, 0);
                SecT113Field.reduce(sq, u);
                tt = new long[8];
                SecT113Field.implMultiply(u, x, tt);
                SecT113Field.reduce(tt, u);
                SecT113Field.squareN(u, 3, v);
                tt = new long[8];
                SecT113Field.implMultiply(v, u, tt);
                SecT113Field.reduce(tt, v);
                sq = new long[4];
                Interleave.expand64To128(v, 0, 2, sq, 0);
                SecT113Field.reduce(sq, v);
                tt = new long[8];
                SecT113Field.implMultiply(v, x, tt);
                SecT113Field.reduce(tt, v);
                SecT113Field.squareN(v, 7, u);
                tt = new long[8];
                SecT113Field.implMultiply(u, v, tt);
                SecT113Field.reduce(tt, u);
                SecT113Field.squareN(u, 14, v);
                tt = new long[8];
                SecT113Field.implMultiply(v, u, tt);
                SecT113Field.reduce(tt, v);
                SecT113Field.squareN(v, 28, u);
                tt = new long[8];
                SecT113Field.implMultiply(u, v, tt);
                SecT113Field.reduce(tt, u);
                SecT113Field.squareN(u, 56, v);
                tt = new long[8];
                SecT113Field.implMultiply(v, u, tt);
                SecT113Field.reduce(tt, v);
                sq = new long[4];
                Interleave.expand64To128(v, 0, 2, sq, 0);
                SecT113Field.reduce(sq, z);
                return new Sect113FieldElement(z);
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public FieldElement sqrt()
    {
        long[] x = this.x;
        // separate even and odd bits of each word
        long u0 = Interleave.unshuffle(x[0]);
        long u1 = Interleave.unshuffle(x[1]);
        // Interleave.unshuffle puts the even-position bits of a word in its low half and the
        // odd-position bits in its high half, so e0 gathers the even bits of both words and c0 the
        // odd bits.
        long e0 = (u0 & 0x00000000FFFFFFFFL) | (u1 << 32);
        long c0 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);
        long[] z = new long[2];
        // The odd-bit part is folded in with fixed shifts and XORed onto the even part, giving the
        // two result words with no general reduction.
        z[0] = e0 ^ (c0 << 57) ^ (c0 << 5);
        z[1] = (c0 >>> 7) ^ (c0 >>> 59);
        return new Sect113FieldElement(z);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof Sect113FieldElement)) return false;

        long[] x = this.x;
        long[] y = ((Sect113FieldElement)other).x;
        // The two elements are equal only when both words match; the high word is compared first.
        for (int j = 1; j >= 0; --j) if (x[j] != y[j]) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // The hash covers exactly the two words of x.
        return 113009 ^ Arrays.hashCode(this.x, 0, 2);
    }
}
