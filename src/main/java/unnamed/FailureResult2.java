package unnamed;

/**
 * Holds only the failure cause; implements both zvb and awb.
 */
public final class FailureResult2 implements zvb, awb {
    public final Throwable cause;

    public FailureResult2(Throwable cause) {
        this.cause = cause;
    }
}
