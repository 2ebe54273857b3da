package unnamed;

/**
 * Base of an error value: holds the int its subclass passes on unchanged.
 */
public abstract class ErrorBase {
    public final int code;

    public ErrorBase(int code) {
        this.code = code;
    }
}
