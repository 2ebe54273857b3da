package unnamed;

/**
 * A token a SuspendState keeps for SuspendingTask.run.
 */
public interface TokenValue {
}
