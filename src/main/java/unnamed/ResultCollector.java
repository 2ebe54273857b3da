package unnamed;

/**
 * The result collector a SuspendingContinuation2 keeps for SuspendingOperation.execute.
 */
public interface ResultCollector {
}
