/*
 * Holds the suspended state of SuspendingTask.execute: spilled local values, the last resume
 * result, and a label marking where execution stands.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {
    public TaskInput spilledInput;
    public Object spilledObject;
    public long spilledLong;
    public int spilledInt;
    public Object result;
    public final SuspendingTask owner;
    public int label;

    public SuspendLambdaState(final SuspendingTask owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Keeps the label's low bits and sets its sign bit, then re-enters execute with
        // placeholder arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0L, this);
    }
}
