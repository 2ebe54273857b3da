package unnamed;

/**
 * The saved context a SuspendFunctionContinuation keeps for SuspendFunction.invoke.
 */
public interface Buffer {
}
