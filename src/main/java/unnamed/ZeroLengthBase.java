package unnamed;

/**
 * A value with a version number.
 */
public abstract class ZeroLengthBase {
    public abstract int getVersion();
}
