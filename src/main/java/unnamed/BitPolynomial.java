package unnamed;

/**
 * A polynomial over GF(2) held as 64-bit words, word 0 lowest: bit i of the words is the
 * coefficient of x^i. Arrays may carry zero words above the highest used one.
 */
public final class BitPolynomial
{
    public long[] words;

    public BitPolynomial(long[] words)
    {
        this.words = words;
    }

    // Keeps the array when it is exactly length words long, otherwise copies its first length words.
    public BitPolynomial(int length, long[] words)
    {
        if (length == words.length)
        {
            this.words = words;
        }
        else
        {
            this.words = new long[length];
            System.arraycopy(words, 0, this.words, 0, length);
        }
    }

    public BitPolynomial(int wordCount)
    {
        this.words = new long[wordCount];
    }

    // The bit length: 0 for the zero polynomial, 1 for the polynomial 1.
    public int degree()
    {
        int i = usedLength();
        if (i == 0)
        {
            return 0;
        }
        return ((i - 1) << 6) + bitLength(words[i - 1]);
    }

    public int usedLength()
    {
        int i = words.length;
        while (i > 0 && words[i - 1] == 0L)
        {
            --i;
        }
        return i;
    }

    // this += other, growing the array when other is longer.
    public void add(BitPolynomial other)
    {
        int otherLength = other.usedLength();
        if (otherLength == 0)
        {
            return;
        }
        if (otherLength > words.length)
        {
            long[] grown = new long[otherLength];
            System.arraycopy(words, 0, grown, 0, words.length);
            words = grown;
        }
        addWords(0, 0, otherLength, words, other.words);
    }

    /**
     * The unreduced product. A factor that is 0 or 1 makes the result one of the operands
     * itself, not a copy.
     */
    public BitPolynomial multiply(BitPolynomial other)
    {
        int aDegree = degree();
        if (aDegree == 0)
        {
            return this;
        }
        int bDegree = other.degree();
        if (bDegree == 0)
        {
            return other;
        }
        if (aDegree == 1)
        {
            return other;
        }
        if (bDegree == 1)
        {
            return this;
        }
        int aLength = (aDegree + 63) >>> 6;
        int bLength = (bDegree + 63) >>> 6;
        long[] product = new long[aDegree + bDegree + 62 >>> 6];
        for (int i = 0; i < aLength; ++i)
        {
            multiplyWord(words[i], other.words, bLength, product, i);
        }
        return new BitPolynomial(product);
    }

    public static void multiplyWord(long a, long[] b, int bLen, long[] c)
    {
        multiplyWord(a, b, bLen, c, 0);
    }

    // c[cOff..] += a * b[0..bLen)
    private static void multiplyWord(long a, long[] b, int bLen, long[] c, int cOff)
    {
        if ((a & 1L) != 0L)
        {
            addWords(cOff, 0, bLen, c, b);
        }
        int shift = 1;
        while ((a >>>= 1) != 0L)
        {
            if ((a & 1L) != 0L)
            {
                long carry = addShiftedUp(c, cOff, b, 0, bLen, shift);
                if (carry != 0L)
                {
                    c[cOff + bLen] ^= carry;
                }
            }
            ++shift;
        }
    }

    /**
     * Reduces buf[0..len) in place modulo x^m + x^ks[...] + 1, clearing every bit from m up, and
     * returns the length to keep.
     */
    public static int reduce(long[] buf, int len, int m, int[] ks)
    {
        int mLength = (m + 63) >>> 6;
        if (len < mLength)
        {
            return len;
        }
        for (int bit = (len << 6) - 1; bit >= m; --bit)
        {
            int word = bit >>> 6;
            long mask = 1L << (bit & 0x3F);
            if ((buf[word] & mask) != 0L)
            {
                buf[word] ^= mask;
                int low = bit - m;
                flipBit(buf, low);
                for (int k : ks)
                {
                    flipBit(buf, low + k);
                }
            }
        }
        return mLength;
    }

    private static void flipBit(long[] buf, int bit)
    {
        buf[bit >>> 6] ^= 1L << (bit & 0x3F);
    }

    // dst[dstOff..] = src[srcOff..] << shift over count words; the bits shifted out are dropped.
    public static void shiftUp(long[] src, int srcOff, long[] dst, int dstOff, int count, int shift)
    {
        int back = 64 - shift;
        long previous = 0L;
        for (int i = 0; i < count; ++i)
        {
            long next = src[srcOff + i];
            dst[dstOff + i] = next << shift | previous;
            previous = next >>> back;
        }
    }

    // dst[dstOff..] ^= src[srcOff..] << shift over count words; returns the word shifted out.
    public static long addShiftedUp(long[] dst, int dstOff, long[] src, int srcOff, int count, int shift)
    {
        int back = 64 - shift;
        long previous = 0L;
        for (int i = 0; i < count; ++i)
        {
            long next = src[srcOff + i];
            dst[dstOff + i] ^= next << shift | previous;
            previous = next >>> back;
        }
        return previous;
    }

    public static void addWords(int dstOff, int srcOff, int count, long[] dst, long[] src)
    {
        for (int i = 0; i < count; ++i)
        {
            dst[dstOff + i] ^= src[srcOff + i];
        }
    }

    public static int bitLength(long w)
    {
        return 64 - Long.numberOfLeadingZeros(w);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BitPolynomial))
        {
            return false;
        }
        BitPolynomial other = (BitPolynomial) o;
        int length = usedLength();
        if (other.usedLength() != length)
        {
            return false;
        }
        for (int i = 0; i < length; ++i)
        {
            if (words[i] != other.words[i])
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int length = usedLength();
        int hash = 1;
        for (int i = 0; i < length; ++i)
        {
            long w = words[i];
            hash *= 31;
            hash ^= (int) w;
            hash *= 31;
            hash ^= (int) (w >>> 32);
        }
        return hash;
    }
}
