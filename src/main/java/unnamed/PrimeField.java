package unnamed;

import org.bouncycastle.math.raw.Nat256;

/**
 * The prime 2^255 - 19 of Curve25519's field.
 */
public final class PrimeField
{
    // the prime as eight 32-bit words, low word first
    public static final int[] PRIME = Nat256.fromBigInteger(PrimeFieldElement.MODULUS);

    private PrimeField()
    {
    }
}
