package unnamed;

/**
 * The buffer a SuspendingContinuation2 keeps for SuspendingOperation.execute.
 */
public interface SuspendBuffer {
}
