package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT233FieldElement;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

/**
 * An element of GF(2^233) (x^233 + x^74 + 1) held as four 64-bit words, low word first.
 */
public final class GfElement extends LibraryFieldElement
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
    protected ECFieldElement library()
    {
        return new SecT233FieldElement(toBigInteger());
    }

    @Override
    protected FieldElement of(BigInteger x)
    {
        return new GfElement(x);
    }
}
