package unnamed;

/**
 * The result collector an OperationContinuation keeps for SuspendingOperation.execute.
 */
public interface ResultCollector {
}
