package unnamed;

/**
 * Arithmetic on fixed 160-bit numbers held as five int limbs, least significant first, each read
 * as unsigned through & 0xFFFFFFFFL. No lengths are checked: operands need five limbs, and
 * products need ten.
 */
public abstract class FiveLimbMath
{
    /**
     * Adds two 160-bit numbers represented as 5 uint32 limbs in little-endian order.
     * z = x + y, returns the carry
     */
    public static int add(int[] x, int[] y, int[] z)
    {
        long zi;

        // Masking stops sign extension. Two 32-bit values sum to at most 33 bits, so the long
        // never overflows.
        zi = (x[0] & 0xFFFFFFFFL) + (y[0] & 0xFFFFFFFFL);
        z[0] = (int)zi;

        zi = (x[1] & 0xFFFFFFFFL) + (y[1] & 0xFFFFFFFFL) + (zi >>> 32);
        z[1] = (int)zi;

        zi = (x[2] & 0xFFFFFFFFL) + (y[2] & 0xFFFFFFFFL) + (zi >>> 32);
        z[2] = (int)zi;

        zi = (x[3] & 0xFFFFFFFFL) + (y[3] & 0xFFFFFFFFL) + (zi >>> 32);
        z[3] = (int)zi;

        zi = (x[4] & 0xFFFFFFFFL) + (y[4] & 0xFFFFFFFFL) + (zi >>> 32);
        z[4] = (int)zi;

        // The carry out is 0 or 1.
        return (int)(zi >>> 32);
    }

    /**
     * Accumulates the addition of two 160-bit numbers represented as uint32 little-endian limbs.
     * z = x + y + z, returns the carry
     */
    public static int addAccumulate(int[] x, int[] y, int[] z)
    {
        long acc;

        // Three limbs plus an incoming carry of at most 2 peak at 3 * (2^32 - 1) + 2 = 3 * 2^32 -
        // 1, so the returned carry is 0, 1 or 2.
        acc = (x[0] & 0xFFFFFFFFL) + (y[0] & 0xFFFFFFFFL) + (z[0] & 0xFFFFFFFFL);
        z[0] = (int)acc;

        acc = (x[1] & 0xFFFFFFFFL) + (y[1] & 0xFFFFFFFFL) + (z[1] & 0xFFFFFFFFL) + (acc >>> 32);
        z[1] = (int)acc;

        acc = (x[2] & 0xFFFFFFFFL) + (y[2] & 0xFFFFFFFFL) + ((z[2] & 0xFFFFFFFFL)) + (acc >>> 32);
        z[2] = (int)acc;

        acc = (x[3] & 0xFFFFFFFFL) + (y[3] & 0xFFFFFFFFL) + (z[3] & 0xFFFFFFFFL) + (acc >>> 32);
        z[3] = (int)acc;

        acc = (x[4] & 0xFFFFFFFFL) + (y[4] & 0xFFFFFFFFL) + ((z[4] & 0xFFFFFFFFL)) + (acc >>> 32);
        z[4] = (int)acc;

        return (int)(acc >>> 32);
    }

    /**
     * Compares two 160-bit numbers represented as uint32 little-endian limbs for equality.
     * Returns true if x == y, otherwise false.
     */
    public static boolean isEqual(int[] x, int[] y)
    {
        for (int i = 4; i >= 0; i--)
        {
            if (x[i] != y[i])
                return false;
        }

        return true;
    }

    /**
     * Compares two 160-bit unsigned numbers represented as uint32 limbs in little-endian order.
     * Returns true if x >= y, otherwise false.
     */
    public static boolean isGreaterOrEqual(int[] x, int[] y)
    {
        // Scans from the most significant limb. The first differing limb decides, and equal
        // numbers count as greater or equal.
        for (int i = 4; i >= 0; i--)
        {
            // Flipping the sign bit makes the signed comparison act as an unsigned one
            int xi = x[i] ^ 0x80000000;
            int yi = y[i] ^ 0x80000000;

            if (xi < yi)
                return false;
            if (xi > yi)
                return true;
        }

        return true;
    }

    /**
     * Checks if the 160-bit number represented as uint32 little-endian limbs is equal to one.
     * Returns true if x == 1, otherwise false.
     */
    public static boolean isOne(int[] x)
    {
        if (x[0] != 1)
            return false;

        for (int i = 1; i < 5; ++i)
            if (x[i] != 0)
                return false;

        return true;
    }

    /**
     * Checks if the 160-bit number represented as uint32 little-endian limbs is zero.
     * Returns true if x == 0, otherwise false.
     */
    public static boolean isZero(int[] x)
    {
        for (int i = 0; i < 5; ++i)
            if (x[i] != 0)
                return false;

        return true;
    }

    /**
     * Multiplies two 160-bit numbers represented as five uint32 limbs in little-endian order
     * into a 320-bit result of ten limbs.
     * z = x * y
     */
    public static void multiply(int[] x, int[] y, int[] z)
    {
        // z must be a separate array of at least ten limbs, because limbs of z are written while x
        // and y are still being read.
        long x0 = x[0] & 0xFFFFFFFFL;
        long y0 = y[0] & 0xFFFFFFFFL;
        long y1 = y[1] & 0xFFFFFFFFL;
        long y2 = y[2] & 0xFFFFFFFFL;
        long y3 = y[3] & 0xFFFFFFFFL;
        long y4 = y[4] & 0xFFFFFFFFL;

        long acc;

        // i = 0
        acc = x0 * y0;
        z[0] = (int)acc;

        // x0 * yj plus a carry below 2^32 is at most (2^32 - 1)^2 + 2^32 - 1 = 2^64 - 2^32. This
        // fits as an unsigned long, which >>> and the int cast read correctly.
        acc = x0 * y1 + (acc >>> 32);
        z[1] = (int)acc;

        acc = x0 * y2 + (acc >>> 32);
        z[2] = (int)acc;

        acc = x0 * y3 + (acc >>> 32);
        z[3] = (int)acc;

        acc = x0 * y4 + (acc >>> 32);
        z[4] = (int)acc;

        z[5] = (int)(acc >>> 32);

        for (int i = 1; i < 5; ++i)
        {
            long xi = x[i] & 0xFFFFFFFFL;

            // Later rows also add the limb already in z: (2^32 - 1)^2 + 2 * (2^32 - 1) = 2^64 - 1,
            // the largest unsigned long, so product, limb and carry still fit.
            acc = xi * y0 + (z[i] & 0xFFFFFFFFL);
            z[i] = (int)acc;

            acc = xi * y1 + (z[i + 1] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 1] = (int)acc;

            acc = xi * y2 + (z[i + 2] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 2] = (int)acc;

            acc = xi * y3 + (z[i + 3] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 3] = (int)acc;

            acc = xi * y4 + (z[i + 4] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 4] = (int)acc;

            // The top limb of row i is stored, not added, because no earlier row has written z[i +
            // 5].
            z[i + 5] = (int)(acc >>> 32);
        }
    }

    /**
     * Multiplies two 160-bit numbers represented as uint32 limbs in little-endian order and adds the
     * 320-bit product to the ten limbs of z.
     * z += x * y, returns carry bit
     */
    public static int multiplyAndAdd(int[] x, int[] y, int[] z)
    {
        long y0 = y[0] & 0xFFFFFFFFL;
        long y1 = y[1] & 0xFFFFFFFFL;
        long y2 = y[2] & 0xFFFFFFFFL;
        long y3 = y[3] & 0xFFFFFFFFL;
        long y4 = y[4] & 0xFFFFFFFFL;

        // carry takes the bit that overflowed limb i + 5 into limb i + 6 on the next row. After
        // the last row it is returned as 0 or 1.
        long carry = 0;

        for (int i = 0; i < 5; ++i)
        {
            long xi = x[i] & 0xFFFFFFFFL;

            long acc = xi * y0 + (z[i] & 0xFFFFFFFFL);
            z[i] = (int)acc;

            acc = xi * y1 + (z[i + 1] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 1] = (int)acc;

            acc = xi * y2 + (z[i + 2] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 2] = (int)acc;

            acc = xi * y3 + (z[i + 3] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 3] = (int)acc;

            acc = xi * y4 + (z[i + 4] & 0xFFFFFFFFL) + (acc >>> 32);
            z[i + 4] = (int)acc;

            acc = (acc >>> 32) + (z[i + 5] & 0xFFFFFFFFL) + carry;
            z[i + 5] = (int)acc;
            carry = acc >>> 32;
        }

        return (int)carry;
    }

    /**
     * Squares a 160-bit number represented as five uint32 limbs in little-endian order
     * into a 320-bit result of ten limbs.
     * z = x^2
     */
    public static void square(int[] x, int[] z)
    {
        long x0 = x[0] & 0xFFFFFFFFL;
        long acc;
        int lastCarry = 0;

        // The first pass stores the squares of x4 down to x1, shifted right by one bit, into the
        // limb pairs z[9],z[8] down to z[3],z[2]. lastCarry moves the bit dropped from each square
        // into bit 31 of the limb below.
        int i = 4;
        for (int j = 10;;)
        {
            long xi = x[i] & 0xFFFFFFFFL;
            acc = xi * xi;

            z[j - 1] = (lastCarry << 31) | (int)(acc >>> 33);

            j -= 2;
            z[j] = (int) (acc >>> 1);

            --i;
            if (i <= 0)
            {
                lastCarry = (int)acc;
                break;
            }

            lastCarry = (int)acc;
        }

        acc = x0 * x0;

        // Bit 31 takes the low bit of x1 squared, and the rest is x0 squared above bit 32,
        // matching the halved layout.
        long carry = ((long)lastCarry << 31) & 0xFFFFFFFFL | (acc >>> 33);
        // z[0] keeps the low limb of x0 squared unhalved, so it is not shifted.
        z[0] = (int)acc;

        // lo holds bit 32 of x0 squared. The left shift into z[1] restores it as the low bit.
        int lo = (int)(acc >>> 32) & 1;

        long x1 = x[1] & 0xFFFFFFFFL;
        long z2 = z[2] & 0xFFFFFFFFL;

        // Cross products are added to the halved squares, and the (v << 1) | lo steps double the
        // total. This gives the squares plus twice the cross products.
        acc = x1 * x0 + carry;
        int v = (int)acc;
        z[1] = (v << 1) | lo;
        lo = v >>> 31;
        carry = z2 + (acc >>> 32);

        long x2 = x[2] & 0xFFFFFFFFL;
        long z3 = z[3] & 0xFFFFFFFFL;
        long z4 = z[4] & 0xFFFFFFFFL;

        acc = x2 * x0 + carry;
        v = (int)acc;
        z[2] = (v << 1) | lo;
        lo = v >>> 31;

        long t = WideArithmetic.multiplyAdd(x2, x1, acc >>> 32, z3);
        carry = z4 + (t >>> 32);

        long x3 = x[3] & 0xFFFFFFFFL;
        long z5 = (z[5] & 0xFFFFFFFFL) + (carry >>> 32);
        carry &= 0xFFFFFFFFL;
        long z6 = (z[6] & 0xFFFFFFFFL) + (z5 >>> 32);
        z5 &= 0xFFFFFFFFL;

        acc = x3 * x0 + (t & 0xFFFFFFFFL);
        v = (int)acc;
        z[3] = (v << 1) | lo;
        lo = v >>> 31;

        t = WideArithmetic.multiplyAdd(x3, x1, acc >>> 32, carry);
        long u = WideArithmetic.multiplyAdd(x3, x2, t >>> 32, z5);
        carry = z6 + (u >>> 32);

        long x4 = x[4] & 0xFFFFFFFFL;
        long z7 = (z[7] & 0xFFFFFFFFL) + (carry >>> 32);
        carry &= 0xFFFFFFFFL;
        long z8 = (z[8] & 0xFFFFFFFFL) + (z7 >>> 32);
        z7 &= 0xFFFFFFFFL;

        acc = x4 * x0 + (t & 0xFFFFFFFFL);
        v = (int)acc;
        z[4] = (v << 1) | lo;
        lo = v >>> 31;

        long s1 = WideArithmetic.multiplyAdd(x4, x1, acc >>> 32, u & 0xFFFFFFFFL);
        long s2 = WideArithmetic.multiplyAdd(x4, x2, s1 >>> 32, carry);
        long s3 = WideArithmetic.multiplyAdd(x4, x3, s2 >>> 32, z7);

        carry = z8 + (s3 >>> 32);

        v = (int)s1;
        z[5] = (v << 1) | lo;
        lo = v >>> 31;

        v = (int)s2;
        z[6] = (v << 1) | lo;
        lo = v >>> 31;

        v = (int)s3;
        z[7] = (v << 1) | lo;
        lo = v >>> 31;

        v = (int)carry;
        z[8] = (v << 1) | lo;
        // By precedence this is (z[9] + high carry) << 1, with the top bit of the last v ored in.
        z[9] = z[9] + (int)(carry >>> 32) << 1 | v >>> 31;
    }

    /**
     * Subtracts two 160-bit numbers represented as five uint32 limbs in little-endian order.
     * z = x - y, returns the borrow (0 or -1)
     */
    public static int subtract(int[] x, int[] y, int[] z)
    {
        long zi;

        // >> 32 is arithmetic, so a borrow moves into the next limb as -1. The return value is 0
        // or -1.
        zi = (x[0] & 0xFFFFFFFFL) - (y[0] & 0xFFFFFFFFL);
        z[0] = (int)zi;

        zi = (x[1] & 0xFFFFFFFFL) - (y[1] & 0xFFFFFFFFL) + (zi >> 32);
        z[1] = (int)zi;

        zi = (x[2] & 0xFFFFFFFFL) - (y[2] & 0xFFFFFFFFL) + (zi >> 32);
        z[2] = (int)zi;

        zi = (x[3] & 0xFFFFFFFFL) - (y[3] & 0xFFFFFFFFL) + (zi >> 32);
        z[3] = (int)zi;

        zi = (x[4] & 0xFFFFFFFFL) - (y[4] & 0xFFFFFFFFL) + (zi >> 32);
        z[4] = (int)zi;

        return (int)(zi >> 32);
    }

    /**
     * Subtracts a 160-bit number represented as five uint32 limbs in little-endian order from z in place.
     * z = z - x
     */
    public static void subtractFrom(int[] x, int[] z)
    {
        // Computes z - x in place. The final borrow is not returned, so a negative result wraps
        // modulo 2^160.
        long zi;

        zi = (z[0] & 0xFFFFFFFFL) - (x[0] & 0xFFFFFFFFL);
        z[0] = (int)zi;

        zi = (z[1] & 0xFFFFFFFFL) - (x[1] & 0xFFFFFFFFL) + (zi >> 32);
        z[1] = (int)zi;

        zi = (z[2] & 0xFFFFFFFFL) - (x[2] & 0xFFFFFFFFL) + (zi >> 32);
        z[2] = (int)zi;

        zi = (z[3] & 0xFFFFFFFFL) - (x[3] & 0xFFFFFFFFL) + (zi >> 32);
        z[3] = (int)zi;

        zi = (z[4] & 0xFFFFFFFFL) - (x[4] & 0xFFFFFFFFL) + (zi >> 32);
        z[4] = (int)zi;
    }

    /**
     * Overwrites 5 uint32 in `z` with 5 uint32 from `x`. The offset in `z` is defined by `i`
     */
    public static void copyLimbsAt(int i, int[] x, int[] z)
    {
        // z needs at least i + 5 limbs.
        z[i] = x[0];
        z[i + 1] = x[1];
        z[i + 2] = x[2];
        z[i + 3] = x[3];
        z[i + 4] = x[4];
    }
}
