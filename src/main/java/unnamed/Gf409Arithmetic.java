package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT409Field;

/**
 * Arithmetic of GF(2^409) (x^409 + x^87 + 1) on seven-word values, as BinaryField409Element calls
 * it. multiply and square leave their results unreduced; reduce folds 13 words back into 7.
 */
public abstract class Gf409Arithmetic extends SecT409Field
{
    // zz = x * y unreduced; zz needs 14 words.
    public static void multiply(long[] x, long[] y, long[] zz)
    {
        implMultiply(x, y, zz);
    }

    // zz = x^2 unreduced; zz needs 13 words.
    public static void square(long[] x, long[] zz)
    {
        implSquare(x, zz);
    }

    // z = x^(2^n)
    public static void squareTimes(int n, long[] x, long[] z)
    {
        squareN(x, n, z);
    }

    // zz = xx + yy over the 13 words of an unreduced value.
    public static void add(long[] xx, long[] yy, long[] zz)
    {
        addExt(xx, yy, zz);
    }
}
