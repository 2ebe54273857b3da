package unnamed;

/**
 * Carries a source and a context; getDigest and getLength always return null here.
 */
public final class KeyResult
        extends KeyResultBase {
    public final KeySource source;
    public final KeyContext mark;

    public KeyResult(KeySource source, KeyContext mark) {
        this.source = source;
        this.mark = mark;
    }

    @Override
    public final KeyContext getContext() {
        return this.mark;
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
