/*
 * Checks binary-curve point arithmetic against Bouncy Castle by building the same points on both
 * sides and comparing raw coordinates after each operation. ours turns a Bouncy Castle point into
 * a point on our curve from its raw x and y, and assertSamePoint compares infinity, x, y and each
 * z coordinate that Bouncy Castle holds. check runs doubling, adding, twicePlus, negation,
 * normalization, detaching and a double-and-add scalar multiply. The two EC-3 tests feed check
 * named curves and generic-field curves in three coordinate systems. The EC-4 test packs five
 * affine multiples of a generator into a long array and reads each row back through both lookups.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.Random;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.jupiter.api.Test;

/** EC-3 and EC-4: binary-curve points against Bouncy Castle's on the same curves, and the lookup table. */
class EcPointTest {
    /**
     * A fixed seed, so the random scalar drawn in check is the same on every run.
     */
    private final Random random = new Random(3);

    private static ECPointBase ours(Curve curve, ECPoint p) {
        // Raw coordinates are read rather than affine ones, so the created point holds exactly the
        // x and y that the Bouncy Castle point stores in its own coordinate system.
        return curve.createRawPoint(curve.fromBigInteger(p.getRawXCoord().toBigInteger()), curve.fromBigInteger(p.getRawYCoord().toBigInteger()));
    }

    private static void assertSamePoint(ECPoint expected, ECPointBase actual) {
        assertEquals(expected.isInfinity(), actual.isInfinity());
        if (!expected.isInfinity()) {
            assertEquals(expected.getRawXCoord().toBigInteger(), actual.x.toBigInteger());
            assertEquals(expected.getRawYCoord().toBigInteger(), actual.y.toBigInteger());
            // The loop runs over Bouncy Castle's z count, so only that many of our z values are
            // compared; an affine Bouncy Castle point has none, which leaves only x and y to
            // check.
            for (int i = 0; i < expected.getZCoords().length; ++i) {
                assertEquals(expected.getZCoord(i).toBigInteger(), actual.zs[i].toBigInteger());
            }
        }
    }

    /** Runs every operation on the curve against Bouncy Castle's point on the same curve and coordinate system. */
    private void check(Curve curve, org.bouncycastle.math.ec.ECCurve bcCurve, ECPoint bcG) {
        // The cast is needed because twicePlus, normalize and detach are called on
        // AbstractCurvePoint.
        AbstractCurvePoint g = (AbstractCurvePoint) ours(curve, bcG);
        // Each step builds on the previous ones: b1 = 2G, b2 = 3G, b3 = 5G, b4 = 2·5G + G = 11G,
        // b5 = 2·11G + 5G = 27G.
        ECPoint b1 = bcG.twice(), b2 = b1.add(bcG), b3 = b2.add(b1), b4 = b3.twicePlus(bcG), b5 = b4.twicePlus(b3);
        // The same chain on our side, so each pi is checked against bi; raw coordinates must
        // agree, not only the affine point.
        ECPointBase p1 = g.twice(), p2 = p1.add(g), p3 = p2.add(p1);
        AbstractCurvePoint p4 = (AbstractCurvePoint) ((AbstractCurvePoint) p3).twicePlus(g);
        AbstractCurvePoint p5 = (AbstractCurvePoint) p4.twicePlus(p3);
        assertSamePoint(b1, p1);
        assertSamePoint(b2, p2);
        assertSamePoint(b3, p3);
        assertSamePoint(b4, p4);
        assertSamePoint(b5, p5);
        assertSamePoint(b5.negate(), p5.negate());
        // P plus its negation must give infinity.
        assertTrue(p5.add(p5.negate()).isInfinity());
        // Adding a point to itself must take the doubling route and match twice.
        assertSamePoint(b5.twice(), p5.add(p5));
        assertSamePoint(b5.twice(), p5.twice());
        assertSamePoint(b5.normalize(), p5.normalize());
        // getYCoord is checked on its own because in the lambda-projective system it differs from
        // the raw y.
        assertEquals(b5.getYCoord().toBigInteger(), p5.getYCoord().toBigInteger());
        AbstractCurvePoint n5 = (AbstractCurvePoint) p5.normalize();
        // A compressed encoding starts with 3 when the y-tilde bit is set and 2 when it is not, so
        // the flag of the normalized point must match that prefix.
        assertEquals(b5.getEncoded(true)[0] == 3, n5.getCompressionYTilde());
        assertEquals(b5.normalize().getAffineYCoord().toBigInteger(), n5.detach().y.toBigInteger());
        assertNull(n5.detach().curve);
        // Only in the affine system (coord 0) may an unnormalized point be detached; any other
        // system must throw.
        if (curve.coord != 0) {
            assertThrows(IllegalStateException.class, p5::detach);
        }
        // the point with x zero, (0, sqrt(b)), has order 2
        ECPoint bz = bcCurve.createPoint(BigInteger.ZERO, bcCurve.getB().sqrt().toBigInteger());
        AbstractCurvePoint z = (AbstractCurvePoint) curve.createRawPoint(curve.fromBigInteger(BigInteger.ZERO), curve.coefficientB.sqrt());
        // In characteristic 2 the negation of (x, y) is (x, x + y), so at x = 0 the point is its
        // own negative and doubling it gives infinity; negate must return the same object.
        assertTrue(z.twice().isInfinity());
        assertSame(z, z.negate());
        // The order-2 point goes in as either operand and as the added point of twicePlus, so x =
        // 0 is exercised in each argument order.
        assertSamePoint(b3.add(bz), p3.add(z));
        assertSamePoint(bz.add(b3), z.add(p3));
        assertSamePoint(b3.twicePlus(bz), ((AbstractCurvePoint) p3).twicePlus(z));
        // k * G by double-and-add with twicePlus, and n * G = infinity
        BigInteger[] scalars = {new BigInteger(curve.order.bitLength() - 1, random), curve.order.subtract(BigInteger.ONE), curve.order};
        for (BigInteger k : scalars) {
            ECPointBase r = curve.getInfinity();
            // Left-to-right over the bits: a clear bit doubles r, a set bit doubles and adds G in
            // one call. For k = 5 (binary 101): infinity → G → 2G → 5G, so twicePlus must also
            // work on infinity.
            for (int i = k.bitLength() - 1; i >= 0; --i) {
                r = k.testBit(i) ? ((AbstractCurvePoint) r).twicePlus(g) : r.twice();
            }
            ECPoint expected = bcG.multiply(k).normalize();
            assertSamePoint(expected, r.normalize());
        }
        // The curve's shared infinity instance must come back, not a fresh one.
        assertSame(curve.getInfinity(), g.add(g.negate()));
    }

    /**
     * CustomNamedCurves gives Bouncy Castle's specialised implementation of the named curve.
     */
    private void checkNamed(BinaryCurve curve, String name) {
        org.bouncycastle.math.ec.ECCurve bcCurve = CustomNamedCurves.getByName(name).getCurve();
        check(curve, bcCurve, CustomNamedCurves.getByName(name).getG());
    }

    /** EC-3: each point class on its own kind of curve. */
    @Test
    void ec3PointsMatchBouncyCastle() {
        // Each line pairs one of our curves with Bouncy Castle's curve of the same name, covering
        // random (r) and Koblitz (k) curves of several field sizes.
        checkNamed(BinaryCurve.sect571r1(), "sect571r1");
        checkNamed(BinaryCurve.sect571k1(), "sect571k1");
        checkNamed(BinaryCurve.sect163r2(), "sect163r2");
        checkNamed(new Sect233r1Curve(), "sect233r1");
        checkNamed(BinaryCurve.sect163k1(), "sect163k1");
        checkNamed(BinaryCurve.sect283r1(), "sect283r1");
        checkNamed(BinaryCurve.sect409r1(), "sect409r1");
        checkNamed(BinaryCurve.sect113r1(), "sect113r1");
        checkNamed(BinaryCurve.sect113r2(), "sect113r2");
        checkNamed(BinaryCurve.sect233k1(), "sect233k1");
    }

    /** EC-3: F2mPoint in the affine, homogeneous and lambda-projective systems. */
    @Test
    void ec3GenericPointInEachCoordinateSystem() {
        for (String name : new String[] {"sect131r1", "sect163k1"}) {
            org.bouncycastle.math.ec.ECCurve generic = SECNamedCurves.getByName(name).getCurve();
            int m = generic.getFieldSize();
            // The middle exponents of each curve's reduction pentanomial: x^131 + x^8 + x^3 + x^2
            // + 1 and x^163 + x^7 + x^6 + x^3 + 1.
            int[] ks = name.equals("sect131r1") ? new int[] {2, 3, 8} : new int[] {3, 6, 7};
            // Bouncy Castle's codes for the affine, homogeneous and lambda-projective systems.
            for (int coord : new int[] {0, 1, 6}) {
                org.bouncycastle.math.ec.ECCurve bcCurve = generic.configure().setCoordinateSystem(coord).create();
                BinaryCurve curve = new BinaryCurve(name, coord, BinaryCurve.polynomialElements(m, ks), F2mPoint::new);
                ECPoint g = SECNamedCurves.getByName(name).getG();
                // The generator is rebuilt on the reconfigured curve from its affine coordinates,
                // since the named curve's point belongs to that curve's default system.
                check(curve, bcCurve, bcCurve.createPoint(g.getAffineXCoord().toBigInteger(), g.getAffineYCoord().toBigInteger()));
            }
        }
    }

    /** EC-4: both lookups give back row i of the packed affine points. */
    @Test
    void ec4LookupTableGivesBackRow() {
        Sect233r1Curve field = new Sect233r1Curve();
        ECPoint g = CustomNamedCurves.getByName("sect233r1").getG();
        // Five rows of eight longs: four words of x, then four of y, each a 233-bit element held
        // in 64-bit words.
        long[] data = new long[5 * 8];
        for (int i = 0; i < 5; ++i) {
            ECPointBase p = ours(field, g.multiply(BigInteger.valueOf(i + 1)).normalize());
            System.arraycopy(((GfElement) p.x).x, 0, data, i * 8, 4);
            System.arraycopy(((GfElement) p.y).x, 0, data, i * 8 + 4, 4);
        }
        GfElementTable table = new GfElementTable(field, 5, data);
        assertEquals(5, table.size());
        for (int i = 0; i < 5; ++i) {
            ECPoint expected = g.multiply(BigInteger.valueOf(i + 1)).normalize();
            for (ECPointBase row : new ECPointBase[] {table.lookupRowConstantTime(i), table.lookupRow(i)}) {
                assertSamePoint(expected, row);
                // Each row must belong to the table's curve and carry the affine z array.
                assertSame(field, row.curve);
                assertArrayEquals(Sect233r1Curve.AFFINE_ZS, row.zs);
            }
        }
    }
}
