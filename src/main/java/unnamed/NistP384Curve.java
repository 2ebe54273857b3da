/*
 * Defines a prime-field elliptic curve in Jacobian coordinates whose arithmetic uses
 * NistP384FieldElement values of twelve 32-bit words. The constructor sets the field prime, the
 * coefficients, the group order and the cofactor. Factory methods wrap coordinates into
 * PrimeCurvePoint objects that refer back to this curve, and one shared infinity point is handed
 * out. packPoints flattens points into an int table, and randomFieldElement samples nonzero
 * elements by rejection.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

public final class NistP384Curve extends PrimeCurve {
    public static final FieldElement[] AFFINE_ZS;
    public static final BigInteger FIELD_PRIME = NistP384FieldElement.MODULUS;
    /**
     * One shared infinity point; getInfinity() always returns this instance.
     */
    public final PrimeCurvePoint infinityPoint = new PrimeCurvePoint(this, null, null);

    static {
        // Holds a single element equal to one, built once and shared by all instances.
        AFFINE_ZS = new FieldElement[]{new NistP384FieldElement(ECConstants.ONE)};
    }

    public NistP384Curve() {
        super(FIELD_PRIME);
        // BigInteger with signum 1 reads the decoded bytes as an unsigned magnitude, so a leading
        // high bit does not produce a negative value.
        this.coefficientA = new NistP384FieldElement(new BigInteger(1, Hex.decodeStrict("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFC")));
        this.coefficientB = new NistP384FieldElement(new BigInteger(1, Hex.decodeStrict("B3312FA7E23EE7E4988E056BE3F82D19181D9C6EFE8141120314088F5013875AC656398D8A2ED19D2A85C8EDD3EC2AEF")));
        this.order = new BigInteger(1, Hex.decodeStrict("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFC7634D81F4372DDF581A0DB248B0A77AECEC196ACCC52973"));
        this.cofactor = BigInteger.ONE;
        this.coord = ECCurve.COORD_JACOBIAN;
    }

    @Override
    public final Curve cloneCurve() {
        return new NistP384Curve();
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        // Only Jacobian coordinates are accepted, matching the coord value set in the constructor.
        return coordinateSystem == ECCurve.COORD_JACOBIAN;
    }

    @Override
    public final BigInteger getField() {
        return FIELD_PRIME;
    }

    @Override
    public final int getFieldSize() {
        return FIELD_PRIME.bitLength();
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        return new NistP384FieldElement(value);
    }

    @Override
    public final ECPointBase createRawPoint(FieldElement x, FieldElement y) {
        return new PrimeCurvePoint(this, x, y);
    }

    @Override
    public final ECPointBase createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new PrimeCurvePoint(this, x, y, zs);
    }

    @Override
    public final ECPointBase getInfinity() {
        return this.infinityPoint;
    }

    /**
     * Packs each point's x and y as 12 ints each, 24 per point. Example: count 3 gives 72 ints.
     * Points must carry NistP384FieldElement coordinates.
     */
    @Override
    public final PointTable packPoints(ECPointBase[] points, int count) {
        int[] table = new int[count * 24];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            ECPointBase point = points[index];
            System.arraycopy(((NistP384FieldElement) point.x).words, 0, table, offset, 12);
            System.arraycopy(((NistP384FieldElement) point.y).words, 0, table, offset + 12, 12);
            offset += 24;
        }
        return new PackedPointTable(this, count, table);
    }

    @Override
    public final FieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] words = new int[12];
        int bits;
        // Draws until the value is below the field modulus and is neither zero nor one
        do {
            byte[] bytes = new byte[48];
            do {
                secureRandom.nextBytes(bytes);
                // The 48 random bytes fill the twelve words little-endian. A draw at or above the
                // prime makes lessThan return 0 and is drawn again, so the result is uniform below
                // the modulus.
                Pack.littleEndianToInt(bytes, 0, words, 0, 12);
            } while (Nat.lessThan(12, words, NistP384FieldElement.PRIME) == 0);
            bits = 0;
            for (int index = 0; index < 12; index++) {
                bits |= words[index];
            }
        } while ((((bits >>> 1) | (bits & 1)) - 1) >> 31 != 0);
        return new NistP384FieldElement(words);
    }
}
