package unnamed;

/**
 * Holds only the failure cause; implements both FallibleResult and FallibleOutcome.
 */
public final class FailureResult implements FallibleResult, FallibleOutcome {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
