package unnamed;

/**
 * Arithmetic of GF(2^113) (x^113 + x^9 + 1) on two-word values: Bouncy Castle's, with its
 * unreduced multiplication opened to the element class.
 */
public class SecT113Field extends org.bouncycastle.math.ec.custom.sec.SecT113Field
{
    // zz = x * y unreduced, in zz[0..3]; zz needs 8 words.
    public static void implMultiply(long[] x, long[] y, long[] zz)
    {
        org.bouncycastle.math.ec.custom.sec.SecT113Field.implMultiply(x, y, zz);
    }
}
