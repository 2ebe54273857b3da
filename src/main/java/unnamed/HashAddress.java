package unnamed;

import java.util.Arrays;

import org.bouncycastle.util.Pack;

/**
 * A 32-byte SLH-DSA hash address: layer, tree, type at offset 16, then three words whose meaning
 * depends on the type (key pair at 20, tree height or chain at 24, tree index or hash at 28),
 * all big-endian.
 */
public final class HashAddress {
    public final byte[] bytes = new byte[32];

    public HashAddress() {
    }

    public HashAddress(HashAddress address) {
        System.arraycopy(address.bytes, 0, this.bytes, 0, this.bytes.length);
    }

    /**
     * Sets the type and clears the three words after it.
     */
    public final void setTypeAndClear(int type) {
        Pack.intToBigEndian(type, this.bytes, 16);
        Arrays.fill(this.bytes, 20, 32, (byte) 0);
    }
}
