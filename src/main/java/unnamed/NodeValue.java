package unnamed;

/**
 * A node a SuspendState keeps for SuspendingTask.run.
 */
public interface NodeValue {
}
