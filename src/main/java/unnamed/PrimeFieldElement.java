/*
 * Stores an element of the Curve25519 field as eight 32-bit words and converts it to a BigInteger,
 * or to Bouncy Castle's Curve25519FieldElement, on demand.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.djb.Curve25519FieldElement;
import org.bouncycastle.math.raw.Nat256;

/**
 * An element of GF(2^255 - 19), the field of Curve25519, held as eight 32-bit words, low word
 * first.
 */
public final class PrimeFieldElement extends LibraryFieldElement
{
    public static final BigInteger MODULUS = Curve25519FieldElement.Q;

    public final int[] words;

    public PrimeFieldElement(BigInteger x)
    {
        // Only values in 0 ≤ x < MODULUS are accepted, so the words always hold a reduced value;
        // null, negative values and values at or above the prime throw.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        this.words = Nat256.fromBigInteger(x);
    }

    // The array is kept, not copied.
    public PrimeFieldElement(int[] words)
    {
        this.words = words;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat256.toBigInteger(words);
    }

    @Override
    protected ECFieldElement library()
    {
        // Each call converts the words to a BigInteger and builds a new library element from it.
        return new Curve25519FieldElement(toBigInteger());
    }

    @Override
    protected FieldElement of(BigInteger x)
    {
        // Goes through the checked constructor, so a value outside the field throws here.
        return new PrimeFieldElement(x);
    }
}
