package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public Object saved;
    public Object result;
    public int label;
    public final SuspendSource owner;

    public SourceLoadContinuation(SuspendSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before load runs, so load can read it from result.
        this.result = result;
        // Sets the top bit of label before control passes back to owner.load.
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
