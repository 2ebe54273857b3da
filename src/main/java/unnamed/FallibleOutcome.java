package unnamed;

/**
 * A second result kind of which FailureResult is the failure case.
 */
public interface FallibleOutcome {
}
