package unnamed;

/**
 * A cursor position a SuspendContinuation keeps for ElementPairer.pairWithNext.
 */
public interface ElementCursor {
}
