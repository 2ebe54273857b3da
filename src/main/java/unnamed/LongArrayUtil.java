package unnamed;

import org.bouncycastle.math.raw.Nat576;

/**
 * Tests on nine-word (576-bit) values.
 */
public final class LongArrayUtil
{
    private LongArrayUtil()
    {
    }

    public static boolean isZero(long[] x)
    {
        return Nat576.isZero64(x);
    }
}
