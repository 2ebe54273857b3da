package unnamed;

/**
 * Error that carries the underlying Throwable. The int is passed unchanged to ErrorBase.
 */
public final class ErrorCause extends ErrorBase {

    public final Throwable cause;

    public ErrorCause(int i, Throwable cause) {
        super(i);
        this.cause = cause;
    }
}
