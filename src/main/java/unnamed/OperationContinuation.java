/*
 * Continuation that carries SuspendingOperation.execute's saved state between suspensions in
 * buffer, collector, label and state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuation extends ContinuationImpl {
    public SuspendBuffer buffer;
    public ResultCollector collector;
    public final SuspendingOperation owner;
    public int label;
    public Object result;
    public int state;

    public OperationContinuation(SuspendingOperation operation, Continuation completion) {
        super(completion);
        owner = operation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value goes into result and label gets its sign bit set, and then
        // owner.execute is entered again with a null first argument and this continuation.
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
