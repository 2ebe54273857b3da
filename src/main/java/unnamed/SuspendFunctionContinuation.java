/*
 * Holds the saved state of one suspended call into SuspendFunction. On resumption, invokeSuspend
 * stores the result, sets the top bit of suspendFlags and reenters SuspendFunction.invoke with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFunctionContinuation
        extends ContinuationImpl {
    public Buffer savedContext;
    public Caller caller;
    public int label;
    public Object result;
    public final SuspendFunction owner;
    public int suspendFlags;

    public SuspendFunctionContinuation(SuspendFunction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendFlags |= 0x80000000;
        return SuspendFunction.invoke(this.owner, null, this);
    }
}
