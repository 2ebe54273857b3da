package unnamed;

/**
 * Content that carries a context and may know its digest and its length; null means unknown.
 */
public abstract class KeyResultBase {
    public abstract KeyContext getContext();

    public abstract KeyDigest getDigest();

    public abstract Long getLength();
}
