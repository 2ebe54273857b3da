package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT571FieldElement;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat576;

/**
 * An element of GF(2^571) (x^571 + x^10 + x^5 + x^2 + 1) held as nine 64-bit words, low word
 * first.
 */
public final class LongFieldElement extends LibraryFieldElement
{
    public final long[] words;

    public LongFieldElement(BigInteger x)
    {
        this.words = Nat.fromBigInteger64(571, x);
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
    protected ECFieldElement library()
    {
        return new SecT571FieldElement(toBigInteger());
    }

    @Override
    protected FieldElement of(BigInteger x)
    {
        return new LongFieldElement(x);
    }
}
