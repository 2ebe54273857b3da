package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.raw.Nat576;

/**
 * An element of GF(2^571) (x^571 + x^10 + x^5 + x^2 + 1) held as nine 64-bit words, low word
 * first.
 */
public final class LongFieldElement extends AbstractF2m
{
    public final long[] words;

    public LongFieldElement(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.bitLength() > 571)
        {
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        }
        this.words = SecT571Field.fromBigInteger(x);
    }

    // The array is kept, not copied.
    public LongFieldElement(long[] words)
    {
        this.words = words;
    }

    public LongFieldElement()
    {
        this.words = new long[9];
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat576.toBigInteger64(words);
    }

    @Override
    public int getFieldSize()
    {
        return 571;
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        long[] z = new long[9];
        SecT571Field.add(words, ((LongFieldElement) b).words, z);
        return new LongFieldElement(z);
    }

    @Override
    public FieldElement addOne()
    {
        long[] z = new long[9];
        SecT571Field.addOne(words, z);
        return new LongFieldElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        long[] z = new long[9];
        SecT571Field.multiply(words, ((LongFieldElement) b).words, z);
        return new LongFieldElement(z);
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
        long[] z = new long[9];
        SecT571Field.square(words, z);
        return new LongFieldElement(z);
    }

    @Override
    public FieldElement invert()
    {
        long[] z = new long[9];
        SecT571Field.invert(words, z);
        return new LongFieldElement(z);
    }

    @Override
    public FieldElement sqrt()
    {
        long[] z = new long[9];
        SecT571Field.sqrt(words, z);
        return new LongFieldElement(z);
    }
}
