package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * The tweakable hash functions of SLH-DSA-SHAKE-128f (FIPS 205): each one is SHAKE256 over the
 * public seed, the 32-byte address and the message, cut to n = 16 bytes. treeHeight is the height
 * of a FORS tree and treeCount the number of FORS trees.
 */
public final class SlhDsaShakeEngine {
    private static final int N = 16;
    public final int treeHeight = 6;
    public final int treeCount = 33;

    /**
     * PRF: the secret value of the address from the secret seed.
     */
    public final byte[] prf(HashAddress address, byte[] publicSeed, byte[] secretSeed) {
        return hash(address, publicSeed, secretSeed);
    }

    /**
     * F: hashes one n-byte value.
     */
    public final byte[] hashOne(HashAddress address, byte[] publicSeed, byte[] message) {
        return hash(address, publicSeed, message);
    }

    /**
     * H: hashes a left and a right child into their parent.
     */
    public final byte[] hashPair(HashAddress address, byte[] publicSeed, byte[] left, byte[] right) {
        return hash(address, publicSeed, left, right);
    }

    /**
     * T_l: compresses a list of values into one.
     */
    public final byte[] compress(HashAddress address, byte[] publicSeed, byte[] message) {
        return hash(address, publicSeed, message);
    }

    private byte[] hash(HashAddress address, byte[] publicSeed, byte[]... messages) {
        SHAKEDigest digest = new SHAKEDigest(256);
        digest.update(publicSeed, 0, publicSeed.length);
        digest.update(address.bytes, 0, address.bytes.length);
        for (byte[] message : messages) {
            digest.update(message, 0, message.length);
        }
        byte[] out = new byte[N];
        digest.doFinal(out, 0, out.length);
        return out;
    }
}
