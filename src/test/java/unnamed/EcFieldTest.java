/*
 * Checks binary-field arithmetic and 160-bit limb arithmetic against reference code. compare feeds
 * the same random and edge values to this code's FieldElement types and to Bouncy Castle's
 * ECFieldElement, then compares results through toBigInteger. The five-limb test does the same for
 * FiveLimbMath against BigInteger. limbs and value convert between BigInteger and little-endian
 * arrays of 32-bit words.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.Random;
import java.util.function.Function;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT113FieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT409FieldElement;
import org.bouncycastle.math.raw.Nat;
import org.junit.jupiter.api.Test;

/** EC-1 and EC-2: binary-field elements against Bouncy Castle's, 160-bit numbers against BigInteger. */
class EcFieldTest {
    /**
     * A fixed seed makes each run draw the same operands, so failures repeat.
     */
    private final Random random = new Random(1);

    /**
     * Builds a GF(2^m) element whose reduction polynomial has the middle exponents ks, from v's
     * 64-bit words.
     */
    static FieldElement binary(int m, int[] ks, BigInteger v) {
        return new BinaryFieldElement(m, ks, new BitPolynomial(Nat.fromBigInteger64(m, v)));
    }

    /** EC-1: generic GF(2^m), pentanomial (sect163) and trinomial (sect233). */
    @Test
    void ec1BinaryFieldElementMatchesBouncyCastle() {
        // The reduction polynomial is x^163 + x^7 + x^6 + x^3 + 1; the curve coefficients do not
        // matter for field math.
        ECCurve p163 = new ECCurve.F2m(163, 3, 6, 7, BigInteger.ONE, BigInteger.ONE);
        compare(163, v -> binary(163, new int[] {3, 6, 7}, v), p163::fromBigInteger, true);
        // Trinomial x^233 + x^74 + 1; the zeros mark the unused exponents.
        ECCurve t233 = new ECCurve.F2m(233, 74, 0, 0, BigInteger.ONE, BigInteger.ONE);
        compare(233, v -> binary(233, new int[] {74}, v), t233::fromBigInteger, true);
        // x^162 * x reduces to x^7 + x^6 + x^3 + 1
        FieldElement x = binary(163, new int[] {3, 6, 7}, BigInteger.TWO);
        // x^7 + x^6 + x^3 + 1 sets bits 7, 6, 3 and 0: 128 + 64 + 8 + 1 = 201 = 0xC9.
        assertEquals(BigInteger.valueOf(0xC9), binary(163, new int[] {3, 6, 7}, BigInteger.ONE.shiftLeft(162)).multiply(x).toBigInteger());
    }

    /** EC-1: the fixed fields GF(2^113) and GF(2^409). */
    @Test
    void ec1FixedFieldsMatchBouncyCastle() {
        compare(113, Sect113FieldElement::new, SecT113FieldElement::new, true);
        compare(409, BinaryField409Element::new, SecT409FieldElement::new, true);
        // The 409-bit field reports a fast trace.
        assertTrue(((AbstractF2m) new BinaryField409Element(BigInteger.ONE)).hasFastTrace());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new Sect113FieldElement(BigInteger.ONE.shiftLeft(113)));
        assertEquals("x value invalid for SecT113FieldElement", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> new BinaryField409Element(BigInteger.ONE.negate()));
    }

    /**
     * oddM gates the halfTrace check; every caller here passes true.
     */
    private void compare(int m, Function<BigInteger, FieldElement> ours, Function<BigInteger, ECFieldElement> bc, boolean oddM) {
        // Edge values: zero, one and the all-ones element 2^m − 1.
        BigInteger[] special = {BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE.shiftLeft(m).subtract(BigInteger.ONE)};
        for (int round = 0; round < 40; ++round) {
            BigInteger[] v = new BigInteger[4];
            for (int i = 0; i < 4; ++i) {
                // In the first three rounds b takes one edge value; all other operands are random
                // m-bit numbers.
                v[i] = round < 3 && i == 1 ? special[round] : new BigInteger(m, random);
            }
            FieldElement a = ours.apply(v[0]), b = ours.apply(v[1]), c = ours.apply(v[2]), d = ours.apply(v[3]);
            ECFieldElement ba = bc.apply(v[0]), bb = bc.apply(v[1]), bcc = bc.apply(v[2]), bd = bc.apply(v[3]);
            assertEquals(ba.add(bb).toBigInteger(), a.add(b).toBigInteger());
            assertEquals(ba.addOne().toBigInteger(), a.addOne().toBigInteger());
            assertEquals(ba.multiply(bb).toBigInteger(), a.multiply(b).toBigInteger());
            assertEquals(bb.multiply(ba).toBigInteger(), b.multiply(a).toBigInteger());
            assertEquals(ba.square().toBigInteger(), a.square().toBigInteger());
            assertEquals(bb.square().toBigInteger(), b.square().toBigInteger());
            assertEquals(ba.squarePow(7).toBigInteger(), a.squarePow(7).toBigInteger());
            assertEquals(ba.sqrt().toBigInteger(), a.sqrt().toBigInteger());
            assertEquals(bb.sqrt().toBigInteger(), b.sqrt().toBigInteger());
            assertEquals(ba.invert().toBigInteger(), a.invert().toBigInteger());
            assertEquals(bb.divide(ba).toBigInteger(), b.divide(a).toBigInteger());
            assertEquals(ba.multiplyPlusProduct(bb, bcc, bd).toBigInteger(), a.multiplyPlusProduct(b, c, d).toBigInteger());
            assertEquals(ba.multiplyMinusProduct(bb, bcc, bd).toBigInteger(), a.multiplyMinusProduct(b, c, d).toBigInteger());
            assertEquals(bb.squarePlusProduct(bcc, bd).toBigInteger(), b.squarePlusProduct(c, d).toBigInteger());
            assertEquals(ba.squarePlusProduct(bb, bcc).toBigInteger(), a.squarePlusProduct(b, c).toBigInteger());
            assertEquals(((ECFieldElement.AbstractF2m) bb).trace(), ((AbstractF2m) b).trace());
            if (oddM) {
                assertEquals(((ECFieldElement.AbstractF2m) ba).halfTrace().toBigInteger(), ((AbstractF2m) a).halfTrace().toBigInteger());
            }
            assertEquals(bb.bitLength(), b.bitLength());
            assertEquals(bb.isOne(), b.isOne());
            assertEquals(bb.isZero(), b.isZero());
            assertEquals(bb.testBitZero(), b.testBitZero());
            // Hash codes must match Bouncy Castle's too, not only values.
            assertEquals(bb.hashCode(), b.hashCode());
            assertEquals(v[1], b.toBigInteger());
            assertEquals(b, ours.apply(v[1]));
            // Equality must follow the underlying numbers exactly.
            assertEquals(b.equals(a), v[1].equals(v[0]));
        }
        // Zero has no inverse; inverting it throws.
        assertThrows(IllegalStateException.class, () -> ours.apply(BigInteger.ZERO).invert());
    }

    /**
     * Splits v into count little-endian 32-bit words; intValue keeps the low 32 bits of each
     * shift.
     */
    private static int[] limbs(BigInteger v, int count) {
        int[] r = new int[count];
        for (int i = 0; i < count; ++i) {
            r[i] = v.shiftRight(32 * i).intValue();
        }
        return r;
    }

    private static BigInteger value(int[] limbs) {
        BigInteger r = BigInteger.ZERO;
        for (int i = limbs.length - 1; i >= 0; --i) {
            // The mask reads each word as unsigned, so a negative int adds no sign bits.
            r = r.shiftLeft(32).or(BigInteger.valueOf(limbs[i] & 0xFFFFFFFFL));
        }
        return r;
    }

    /** EC-2: 160-bit add, subtract, multiply, square and compare on five limbs. */
    @Test
    void ec2FiveLimbMathMatchesBigInteger() {
        BigInteger r160 = BigInteger.ONE.shiftLeft(160), max = r160.subtract(BigInteger.ONE);
        for (int round = 0; round < 200; ++round) {
            // Round 0 adds 2^160 − 1 and 1: the sum wraps to 0 with carry 1.
            BigInteger x = round == 0 ? max : new BigInteger(160, random);
            // Round 1 uses y = x, giving a zero difference with no borrow, and both compares
            // report equal.
            BigInteger y = round == 0 ? BigInteger.ONE : round == 1 ? x : new BigInteger(160, random);
            BigInteger w = new BigInteger(320, random);
            int[] z = new int[5];
            // The returned carry is bit 160 of the true sum.
            assertEquals(x.add(y).shiftRight(160).intValue(), FiveLimbMath.add(limbs(x, 5), limbs(y, 5), z));
            assertEquals(x.add(y).mod(r160), value(z));
            z = limbs(w, 5);
            // addAccumulate adds x + y onto z's current value, the low 160 bits of w.
            BigInteger sum = x.add(y).add(w.mod(r160));
            assertEquals(sum.shiftRight(160).intValue(), FiveLimbMath.addAccumulate(limbs(x, 5), limbs(y, 5), z));
            assertEquals(sum.mod(r160), value(z));
            // subtract returns -1 on borrow and 0 otherwise; the result wraps modulo 2^160.
            assertEquals(x.compareTo(y) < 0 ? -1 : 0, FiveLimbMath.subtract(limbs(x, 5), limbs(y, 5), z));
            assertEquals(x.subtract(y).mod(r160), value(z));
            z = limbs(y, 5);
            // subtractFrom rewrites z in place as z − x.
            FiveLimbMath.subtractFrom(limbs(x, 5), z);
            assertEquals(y.subtract(x).mod(r160), value(z));
            int[] zz = new int[10];
            // A 160 × 160-bit product fills all ten limbs.
            FiveLimbMath.multiply(limbs(x, 5), limbs(y, 5), zz);
            assertEquals(x.multiply(y), value(zz));
            FiveLimbMath.square(limbs(x, 5), zz);
            assertEquals(x.multiply(x), value(zz));
            // zz is preloaded with all 320 bits of w; multiplyAndAdd adds the product and returns
            // the carry out of bit 320.
            zz = limbs(w, 10);
            BigInteger acc = w.add(x.multiply(y));
            assertEquals(acc.shiftRight(320).intValue(), FiveLimbMath.multiplyAndAdd(limbs(x, 5), limbs(y, 5), zz));
            assertEquals(acc.mod(BigInteger.ONE.shiftLeft(320)), value(zz));
            assertEquals(x.equals(y), FiveLimbMath.isEqual(limbs(x, 5), limbs(y, 5)));
            assertEquals(x.compareTo(y) >= 0, FiveLimbMath.isGreaterOrEqual(limbs(x, 5), limbs(y, 5)));
            assertEquals(y.compareTo(x) >= 0, FiveLimbMath.isGreaterOrEqual(limbs(y, 5), limbs(x, 5)));
        }
        assertTrue(FiveLimbMath.isOne(limbs(BigInteger.ONE, 5)));
        // (2^160 + 2) / 2 = 2^159 + 1 has low word 1 but also its top bit set, so isOne must look
        // at every word.
        assertFalse(FiveLimbMath.isOne(limbs(r160.add(BigInteger.TWO).shiftRight(1), 5)));
        assertTrue(FiveLimbMath.isZero(new int[5]));
        // Only the top bit is set, so isZero must check the highest word as well.
        assertFalse(FiveLimbMath.isZero(limbs(BigInteger.ONE.shiftLeft(159), 5)));
        int[] z = new int[8];
        // Copies the five limbs into z from offset 2 and leaves the other slots untouched.
        FiveLimbMath.copyLimbsAt(2, new int[] {1, 2, 3, 4, 5}, z);
        assertArrayEquals(new int[] {0, 0, 1, 2, 3, 4, 5, 0}, z);
    }
}
