/*
 * Pairs a key source with a key context. Only the context is reported through the base-class
 * getters; the digest and length queries both return null.
 */
package unnamed;

public final class KeyResult
        extends KeyResultBase {
    public final KeySource source;
    public final KeyContext context;

    public KeyResult(KeySource source, KeyContext context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public final KeyContext getContext() {
        return this.context;
    }

    @Override
    public final KeyDigest getDigest() {
        return null;
    }

    @Override
    public final Long getLength() {
        return null;
    }
}
