package unnamed;

/**
 * One FORS tree's part of a signature: the revealed leaf secret and its authentication path.
 */
public final class qjc {
    public final byte[] b;
    public final byte[][] a;

    public qjc(byte[] secretLeaf, byte[][] authPath) {
        this.b = secretLeaf;
        this.a = authPath;
    }
}
