package unnamed;

/**
 * 64-bit steps of multi-word arithmetic.
 */
public final class WideArithmetic
{
    private WideArithmetic()
    {
    }

    // a * b + c + d, wrapping at 64 bits; with 32-bit a and b and c, d below 2^32 it never wraps.
    public static long multiplyAdd(long a, long b, long c, long d)
    {
        return a * b + c + d;
    }
}
