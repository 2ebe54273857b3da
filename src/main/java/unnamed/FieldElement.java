package unnamed;

import java.math.BigInteger;

/**
 * An element of the finite field an elliptic curve is defined over. Every operation returns a
 * new element (or this one) and leaves its operands unchanged.
 */
public abstract class FieldElement
{
    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement addOne();

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();

    public abstract FieldElement invert();

    public abstract FieldElement sqrt();

    public int bitLength()
    {
        return toBigInteger().bitLength();
    }

    public boolean isOne()
    {
        return bitLength() == 1;
    }

    public boolean isZero()
    {
        return toBigInteger().signum() == 0;
    }

    public boolean testBitZero()
    {
        return toBigInteger().testBit(0);
    }

    // this * b - x * y
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        return multiply(b).add(x.multiply(y).negate());
    }

    // this * b + x * y
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        return multiply(b).add(x.multiply(y));
    }

    // this^2 + x * y
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y)
    {
        return square().add(x.multiply(y));
    }

    // this^(2^pow)
    public FieldElement squarePow(int pow)
    {
        FieldElement r = this;
        for (int i = 0; i < pow; ++i)
        {
            r = r.square();
        }
        return r;
    }
}
