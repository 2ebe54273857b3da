package unnamed;

/**
 * The caller a SuspendFunctionContinuation keeps for SuspendFunction.invoke.
 */
public interface Caller {
}
