package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecT233Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

/**
 * An element of GF(2^233) (x^233 + x^74 + 1) held as four 64-bit words, low word first.
 */
public final class GfElement extends AbstractF2m
{
    public final long[] x;

    public GfElement(BigInteger x)
    {
        this.x = Nat.fromBigInteger64(233, x);
    }

    // The array is kept, not copied.
    public GfElement(long[] x)
    {
        this.x = x;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat256.toBigInteger64(x);
    }

    @Override
    public int getFieldSize()
    {
        return 233;
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        long[] z = new long[4];
        SecT233Field.add(x, ((GfElement) b).x, z);
        return new GfElement(z);
    }

    @Override
    public FieldElement addOne()
    {
        long[] z = new long[4];
        SecT233Field.addOne(x, z);
        return new GfElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        long[] z = new long[4];
        SecT233Field.multiply(x, ((GfElement) b).x, z);
        return new GfElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate()
    {
        return this;
    }

    @Override
    public FieldElement square()
    {
        long[] z = new long[4];
        SecT233Field.square(x, z);
        return new GfElement(z);
    }

    @Override
    public FieldElement invert()
    {
        long[] z = new long[4];
        SecT233Field.invert(x, z);
        return new GfElement(z);
    }

    @Override
    public FieldElement sqrt()
    {
        long[] z = new long[4];
        SecT233Field.sqrt(x, z);
        return new GfElement(z);
    }
}
