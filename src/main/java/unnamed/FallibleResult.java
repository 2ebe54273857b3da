package unnamed;

/**
 * A result that may be a failure; FailureResult is its failure case.
 */
public interface FallibleResult {
}
