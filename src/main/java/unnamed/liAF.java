package unnamed;

import java.util.Arrays;

import org.bouncycastle.util.Pack;

/**
 * A 32-byte SLH-DSA hash address: layer, tree, type at offset 16, then three words whose meaning
 * depends on the type (key pair at 20, tree height or chain at 24, tree index or hash at 28),
 * all big-endian.
 */
public final class liAF {
    public final byte[] a = new byte[32];

    public liAF() {
    }

    public liAF(liAF address) {
        System.arraycopy(address.a, 0, this.a, 0, this.a.length);
    }

    /**
     * Sets the type and clears the three words after it.
     */
    public final void a(int type) {
        Pack.intToBigEndian(type, this.a, 16);
        Arrays.fill(this.a, 20, 32, (byte) 0);
    }
}
