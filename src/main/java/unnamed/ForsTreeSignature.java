package unnamed;

/**
 * One FORS tree's part of a signature: the revealed leaf secret and its authentication path.
 */
public final class ForsTreeSignature {
    public final byte[] secretLeaf;
    public final byte[][] authPath;

    public ForsTreeSignature(byte[] secretLeaf, byte[][] authPath) {
        this.secretLeaf = secretLeaf;
        this.authPath = authPath;
    }
}
