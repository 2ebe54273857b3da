package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP384R1FieldElement;
import org.bouncycastle.math.raw.Nat;

/**
 * An element of the field of NIST P-384, GF(2^384 - 2^128 - 2^96 + 2^32 - 1), held as twelve
 * 32-bit words, low word first.
 */
public final class NistP384FieldElement extends LibraryFieldElement
{
    public static final BigInteger MODULUS = SecP384R1FieldElement.Q;
    // the modulus as twelve words
    public static final int[] PRIME = Nat.fromBigInteger(384, MODULUS);

    public final int[] words;

    public NistP384FieldElement(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP384R1FieldElement");
        }
        this.words = Nat.fromBigInteger(384, x);
    }

    // The array is kept, not copied.
    public NistP384FieldElement(int[] words)
    {
        this.words = words;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat.toBigInteger(12, words);
    }

    @Override
    protected ECFieldElement library()
    {
        return new SecP384R1FieldElement(toBigInteger());
    }

    @Override
    protected FieldElement of(BigInteger x)
    {
        return new NistP384FieldElement(x);
    }
}
