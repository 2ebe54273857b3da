package unnamed;

/**
 * A value an OwnerContinuation keeps for ResultOwner.resume.
 */
public interface OwnerValue {
}
