package unnamed;

/**
 * The buffer an OperationContinuation keeps for SuspendingOperation.execute.
 */
public interface SuspendBuffer {
}
