/*
 * Continuation object for a suspending call to OwnerType.run. It keeps the resumed result, the
 * state-machine label and a saved position, and on resumption re-enters run with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public final OwnerType owner;
    public Object result;
    public int label;
    public long position;

    public ContinuationWrapper(OwnerType owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit marks the label as a resumption, so run can tell this continuation
        // is being resumed rather than newly passed in.
        this.label |= Integer.MIN_VALUE;
        return owner.run(0L, 0L, this);
    }
}
