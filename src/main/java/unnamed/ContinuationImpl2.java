package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public Object saved;
    public Object state;
    public int label;
    public final SuspendSource owner;

    public ContinuationImpl2(SuspendSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before load runs, so load can read it from state.
        this.state = result;
        // Sets the top bit of label before control passes back to owner.load.
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
