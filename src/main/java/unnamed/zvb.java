package unnamed;

/**
 * A result that may be a failure; FailureResult2 is its failure case.
 */
public interface zvb {
}
