/*
 * Describes an elliptic curve over a 256-bit prime field with fixed coefficients, order and
 * cofactor, and works only in modified Jacobian coordinates. It creates points and field elements
 * of its own types. It packs point coordinates into flat int tables. It draws uniformly random
 * nonzero field elements by rejection sampling.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

public final class PrimeCurve256
extends PrimeCurve {
    public static final BigInteger FIELD_PRIME = PrimeFieldElement.MODULUS;
    public static final BigInteger A_COEFFICIENT;
    public static final BigInteger B_COEFFICIENT;
    public static final FieldElement[] AFFINE_ZS;
    /**
     * The point at infinity has null coordinates, and every getInfinity call on this curve returns
     * this same object.
     */
    public final PrimeCurvePoint infinity = new PrimeCurvePoint(this, null, null);

    static {
        A_COEFFICIENT = new BigInteger(1, Hex.decodeStrict("2AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA984914A144"));
        B_COEFFICIENT = new BigInteger(1, Hex.decodeStrict("7B425ED097B425ED097B425ED097B425ED097B425ED097B4260B5E9C7710C864"));
        AFFINE_ZS = new FieldElement[]{new PrimeFieldElement(ECConstants.ONE), new PrimeFieldElement(A_COEFFICIENT)};
    }

    public PrimeCurve256() {
        super(FIELD_PRIME);
        this.coefficientA = new PrimeFieldElement(A_COEFFICIENT);
        this.coefficientB = new PrimeFieldElement(B_COEFFICIENT);
        this.order = new BigInteger(1, Hex.decodeStrict("1000000000000000000000000000000014DEF9DEA2F79CD65812631A5CF5D3ED"));
        // By the standard definition, the number of points on the curve is the cofactor times
        // order, here 8 times order.
        this.cofactor = BigInteger.valueOf(8L);
        // Points are created in modified Jacobian coordinates, the only system that
        // supportsCoordinateSystem accepts.
        this.coord = ECCurve.COORD_JACOBIAN_MODIFIED;
    }

    @Override
    public Curve cloneCurve() {
        // Returns a fresh instance built from the same constants instead of sharing this one.
        return new PrimeCurve256();
    }

    @Override
    public boolean supportsCoordinateSystem(int system) {
        switch (system) {
            case ECCurve.COORD_JACOBIAN_MODIFIED: {
                return true;
            }
        }
        return false;
    }

    @Override
    public BigInteger getField() {
        return FIELD_PRIME;
    }

    @Override
    public int getFieldSize() {
        return FIELD_PRIME.bitLength();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger value) {
        return new PrimeFieldElement(value);
    }

    @Override
    public ECPointBase createRawPoint(FieldElement x, FieldElement y) {
        return new PrimeCurvePoint(this, x, y);
    }

    @Override
    public ECPointBase createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new PrimeCurvePoint(this, x, y, zs);
    }

    @Override
    public ECPointBase getInfinity() {
        return this.infinity;
    }

    @Override
    public PointTable packPoints(ECPointBase[] points, int count) {
        // Each point takes 16 ints: 8 for x, then 8 for y
        int[] table = new int[count * 16];
        int offset = 0;
        for (int i = 0; i < count; ++i) {
            ECPointBase point = points[i];
            // Copies the 8 32-bit words of each coordinate, so point i starts at offset 16*i; for
            // example, point 2 occupies ints 32 to 47.
            Nat256.copy(((PrimeFieldElement)point.x).words, 0, table, offset);
            Nat256.copy(((PrimeFieldElement)point.y).words, 0, table, offset + 8);
            offset += 16;
        }
        return new PackedPointTable(this, count, table);
    }

    @Override
    public FieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] words;
        // Draw until the value is below the prime and nonzero
        block5: {
            words = new int[8];
            do {
                byte[] bytes = new byte[32];
                do {
                    secureRandom.nextBytes(bytes);
                    // Packs 32 random bytes into 8 little-endian words; clearing the top bit of
                    // the last word keeps the value below 2^255 before it is compared with
                    // PrimeField.PRIME.
                    Pack.littleEndianToInt(bytes, 0, words, 0, 8);
                    int last = 7;
                    words[last] = words[last] & Integer.MAX_VALUE;
                } while (Nat.lessThan(8, words, PrimeField.PRIME) == 0);
                int bits = 0;
                for (int i = 0; i < 8; ++i) {
                    bits |= words[i];
                }
                // This is a branch-free zero test: any nonzero OR of the words makes the shifted
                // expression positive, so subtracting 1 leaves the sign bit clear, while all-zero
                // words give -1, a sign of -1 and a new draw.
                int zeroTest = (bits >>> 1 | bits & 1) - 1;
                int sign = zeroTest >> 31;
                if (sign == 0) break block5;
            } while (true);
        }
        return new PrimeFieldElement(words);
    }
}
