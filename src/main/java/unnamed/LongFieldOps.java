package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT571Field;

/**
 * Arithmetic of GF(2^571) on nine-word values (Bouncy Castle's). Products into 18-word values
 * are unreduced and XOR into the given array, which the callers pass in zeroed.
 */
public abstract class LongFieldOps extends SecT571Field
{
    // x prepared as the multiplier of multiplyPrecompExt
    public static long[] precompute(long[] x)
    {
        return precompMultiplicand(x);
    }

    public static void multiplyPrecompExt(long[] x, long[] precomp, long[] zz)
    {
        multiplyPrecompAddToExt(x, precomp, zz);
    }

    public static void multiplyExt(long[] x, long[] y, long[] zz)
    {
        multiplyAddToExt(x, y, zz);
    }
}
