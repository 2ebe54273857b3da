package unnamed;

/**
 * A growable buffer that builds an array of its first getSize() elements.
 */
public abstract class ArrayBuilder {
    public abstract int getSize();

    public abstract Object build();
}
