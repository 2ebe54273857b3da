package unnamed;

/**
 * The reader a SuspendState keeps for SuspendingTask.run.
 */
public interface ReaderHandle {
}
