package unnamed;

/**
 * The collector a SuspendContinuation keeps for ElementPairer.pairWithNext.
 */
public interface ElementCollector {
}
