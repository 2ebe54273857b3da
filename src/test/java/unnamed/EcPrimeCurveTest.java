/*
 * Checks the P-384 and Curve25519 curve classes against Bouncy Castle's custom curves of the same
 * names. check compares constants, coordinate system and cloning, builds the first four multiples
 * of the generator from their affine coordinates, packs them into a lookup table, and draws random
 * field elements. ScriptedRandom puts chosen bytes ahead of seeded ones, so both implementations
 * see the same byte stream and a rejected draw can be forced.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Random;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.jupiter.api.Test;

/** EC-5 and EC-6: the P-384 and Curve25519 curves against Bouncy Castle's. */
class EcPrimeCurveTest {

    /** Bytes from a script first, then from a seeded generator. */
    static final class ScriptedRandom extends SecureRandom {
        /**
         * Queued bytes, consumed in order, each one once.
         */
        final Deque<Byte> script = new ArrayDeque<>();
        final Random rest;

        ScriptedRandom(long seed, int... bytes) {
            rest = new Random(seed);
            for (int b : bytes) {
                script.add((byte) b);
            }
        }

        @Override
        public void nextBytes(byte[] bytes) {
            for (int i = 0; i < bytes.length; ++i) {
                // A single request can span both sources: with 10 script bytes left, a 48-byte
                // request takes those 10 and then 38 from the seeded generator.
                bytes[i] = script.isEmpty() ? (byte) rest.nextInt() : script.poll();
            }
        }
    }

    private static int[] repeat(int value, int count) {
        int[] r = new int[count];
        Arrays.fill(r, value);
        return r;
    }

    /**
     * words is the field width in 32-bit words (12 for 384 bits, 8 for 256); affineZs is the z
     * array every affine point must carry.
     */
    private void check(PrimeCurve curve, String name, int words, FieldElement[] affineZs) {
        X9ECParameters bc = CustomNamedCurves.getByName(name);
        assertEquals(bc.getCurve().getA().toBigInteger(), curve.coefficientA.toBigInteger());
        assertEquals(bc.getCurve().getB().toBigInteger(), curve.coefficientB.toBigInteger());
        assertEquals(bc.getN(), curve.order);
        assertEquals(bc.getH(), curve.cofactor);
        assertEquals(bc.getCurve().getField().getCharacteristic(), curve.getField());
        assertEquals(bc.getCurve().getFieldSize(), curve.getFieldSize());
        assertEquals(bc.getCurve().getCoordinateSystem(), curve.coord);
        assertTrue(curve.supportsCoordinateSystem(curve.coord));
        // System 0 (affine) must be reported as unsupported on both curves.
        assertFalse(curve.supportsCoordinateSystem(0));
        Curve clone = curve.cloneCurve();
        assertNotSame(curve, clone);
        assertEquals(curve.order, clone.order);
        // getInfinity must return one shared instance on each call.
        assertSame(curve.getInfinity(), curve.getInfinity());
        assertTrue(curve.getInfinity().isInfinity());

        // points created from the generator's coordinates carry them, with the affine z values
        ECPoint[] bcPoints = new ECPoint[4];
        ECPointBase[] points = new ECPointBase[4];
        for (int i = 0; i < 4; ++i) {
            bcPoints[i] = bc.getG().multiply(BigInteger.valueOf(i + 1)).normalize();
            points[i] = curve.createRawPoint(curve.fromBigInteger(bcPoints[i].getAffineXCoord().toBigInteger()),
                    curve.fromBigInteger(bcPoints[i].getAffineYCoord().toBigInteger()));
            assertEquals(bcPoints[i].getAffineXCoord().toBigInteger(), points[i].x.toBigInteger());
            assertEquals(bcPoints[i].getAffineYCoord().toBigInteger(), points[i].y.toBigInteger());
            assertEquals(affineZs.length, points[i].zs.length);
            for (int j = 0; j < affineZs.length; ++j) {
                assertEquals(affineZs[j].toBigInteger(), points[i].zs[j].toBigInteger());
            }
        }
        // Spot-checks doubling (G to 2G) and adding (G + 2G to 3G) against Bouncy Castle's affine
        // results.
        assertEquals(bcPoints[1].getAffineXCoord().toBigInteger(), points[0].twice().x.toBigInteger());
        assertEquals(bcPoints[2].getAffineYCoord().toBigInteger(), points[0].add(points[1]).y.toBigInteger());

        // the lookup table gives back row i
        PointTable table = curve.packPoints(points, 4);
        assertEquals(4, table.size());
        for (int i = 0; i < 4; ++i) {
            for (ECPointBase row : new ECPointBase[] {table.lookupRowConstantTime(i), table.lookupRow(i)}) {
                assertEquals(points[i].x.toBigInteger(), row.x.toBigInteger());
                assertEquals(points[i].y.toBigInteger(), row.y.toBigInteger());
                assertEquals(affineZs.length, row.zs.length);
            }
        }

        // a random element: draws of all ones (not below the prime) and of zero are rejected
        int[] script = new int[words * 8];
        Arrays.fill(script, 0, words * 4, 0xFF);
        for (long seed = 0; seed < 20; ++seed) {
            FieldElement e = curve.randomFieldElement(new ScriptedRandom(seed, script));
            // Bouncy Castle's randomFieldElementMult on an identical stream must give the same
            // value, so ours must read the same bytes in the same order.
            assertEquals(bc.getCurve().randomFieldElementMult(new ScriptedRandom(seed, script)).toBigInteger(), e.toBigInteger());
            assertFalse(e.isZero());
            assertTrue(e.toBigInteger().compareTo(curve.getField()) < 0);
        }
        // After the two rejected draws the script supplies words·4 bytes of 0x01, which are
        // accepted and read big-endian, giving the number whose every byte is 1.
        FieldElement afterRejects = curve.randomFieldElement(new ScriptedRandom(0, concat(script, repeat(0x01, words * 4))));
        assertEquals(new BigInteger(1, repeatBytes(words * 4)), afterRejects.toBigInteger());
    }

    private static int[] concat(int[] a, int[] b) {
        int[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static byte[] repeatBytes(int count) {
        byte[] r = new byte[count];
        Arrays.fill(r, (byte) 1);
        return r;
    }

    /** EC-5: P-384 constants, points, lookup table, random element. */
    @Test
    void ec5NistP384Curve() {
        NistP384Curve curve = new NistP384Curve();
        assertEquals(curve.getField(), NistP384Curve.FIELD_PRIME);
        check(curve, "secp384r1", 12, NistP384Curve.AFFINE_ZS);
    }

    /** EC-6: Curve25519 constants (a, b and order were blank), points, lookup table, random element. */
    @Test
    void ec6PrimeCurve256() {
        PrimeCurve256 curve = new PrimeCurve256();
        // Curve25519's cofactor is 8.
        assertEquals(BigInteger.valueOf(8), curve.cofactor);
        check(curve, "curve25519", 8, PrimeCurve256.AFFINE_ZS);
    }
}
