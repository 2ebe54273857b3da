/*
 * Continuation for a suspend operation in SuspendCallDelegate; each resumption stores its value
 * here and calls the delegate's execute again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCall extends ContinuationImpl {
    public Object result;
    public final SuspendCallDelegate delegate;
    public int label;

    public SuspendCall(SuspendCallDelegate operation, Continuation continuation) {
        super(continuation);
        this.delegate = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passing itself gives execute the stored result and flagged label.
        return this.delegate.execute(this);
    }
}
