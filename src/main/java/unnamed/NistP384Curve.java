package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class NistP384Curve extends nr3 {
    public static final ds3[] PRECOMPUTED;
    public static final BigInteger ORDER = tvc.h;
    /**
     * One shared infinity point; f() always returns this instance.
     */
    public final uvc infinityPoint = new uvc(this, null, null);

    static {
        tvc element = new tvc(kr3.b);
        PRECOMPUTED = new ds3[]{element};
    }

    public NistP384Curve() {
        super(ORDER);
        // Big-endian hex parsed with signum 1, so leading FF bytes never make it negative.
        this.b = new tvc(new BigInteger(1, ad5.b("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFC")));
        this.c = new tvc(new BigInteger(1, ad5.b("B3312FA7E23EE7E4988E056BE3F82D19181D9C6EFE8141120314088F5013875AC656398D8A2ED19D2A85C8EDD3EC2AEF")));
        this.d = new BigInteger(1, ad5.b("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFC7634D81F4372DDF581A0DB248B0A77AECEC196ACCC52973"));
        this.e = BigInteger.valueOf(1L);
        this.f = 2;
    }

    @Override
    public final sr3 a() {
        return new NistP384Curve();
    }

    @Override
    public final boolean a(int coordinateSystem) {
        // Only coordinate system 2 is supported.
        return coordinateSystem == 2;
    }

    @Override
    public final BigInteger g() {
        return ORDER;
    }

    @Override
    public final int e() {
        return ORDER.bitLength();
    }

    @Override
    public final ds3 a(BigInteger value) {
        return new tvc(value);
    }

    @Override
    public final jt3 a(ds3 x, ds3 y) {
        return new uvc(this, x, y);
    }

    @Override
    public final jt3 a(ds3 x, ds3 y, ds3[] zs) {
        return new uvc(this, x, y, zs);
    }

    @Override
    public final jt3 f() {
        return this.infinityPoint;
    }

    /**
     * Packs each point's x and y as 12 ints each, 24 per point. Example: count 3 gives 72 ints.
     * Points must carry tvc coordinates.
     */
    @Override
    public final L4v5 a(jt3[] points, int count) {
        int[] table = new int[count * 24];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            jt3 point = points[index];
            System.arraycopy(((tvc) point.b).g, 0, table, offset, 12);
            System.arraycopy(((tvc) point.c).g, 0, table, offset + 12, 12);
            offset += 24;
        }
        return new qvc(this, count, table);
    }

    @Override
    public final ds3 a(SecureRandom secureRandom) {
        int[] words = new int[12];
        int bits;
        // Draws until the value is below the field modulus and is neither zero nor one
        do {
            byte[] bytes = new byte[48];
            do {
                secureRandom.nextBytes(bytes);
                co9.a(bytes, 0, words, 0, 12);
            } while (cx8.e(12, words, svc.a) == 0);
            bits = 0;
            for (int index = 0; index < 12; index++) {
                bits |= words[index];
            }
        } while ((((bits >>> 1) | (bits & 1)) - 1) >> 31 != 0);
        return new tvc(words);
    }
}
