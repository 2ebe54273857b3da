/*
 * Holds an immutable code and message, built by AvahiClient.unwrap from a native error; toString
 * shows both, which is how ServiceListener logs failures.
 */
package unnamed;

/**
 * An Avahi error: its code and message.
 */
public final class AvahiError {
    public final int code;
    public final String message;

    public AvahiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "AvahiError(code=" + this.code + ", message=" + this.message + ")";
    }
}
