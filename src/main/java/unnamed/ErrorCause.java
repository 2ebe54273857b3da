/*
 * An ErrorBase that carries a numeric code together with the Throwable that caused it.
 */
package unnamed;

public final class ErrorCause extends ErrorBase {

    public final Throwable cause;

    public ErrorCause(int code, Throwable cause) {
        super(code);
        this.cause = cause;
    }
}
