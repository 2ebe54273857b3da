package unnamed;

/**
 * A second result kind of which FailureResult2 is the failure case.
 */
public interface awb {
}
