package unnamed;

/**
 * Arithmetic of GF(2^409) (x^409 + x^87 + 1) on seven-word values: Bouncy Castle's, with its
 * unreduced multiplication and squaring opened to the element class.
 */
public class SecT409Field extends org.bouncycastle.math.ec.custom.sec.SecT409Field
{
    // zz = x * y unreduced; zz needs 14 words.
    public static void implMultiply(long[] x, long[] y, long[] zz)
    {
        org.bouncycastle.math.ec.custom.sec.SecT409Field.implMultiply(x, y, zz);
    }

    // zz = x^2 unreduced; zz needs 13 words.
    public static void implSquare(long[] x, long[] zz)
    {
        org.bouncycastle.math.ec.custom.sec.SecT409Field.implSquare(x, zz);
    }
}
