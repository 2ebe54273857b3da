/*
 * Continuation frame for CountingEmitter.emit: its fields hold emit's values across a suspension,
 * and label records the step reached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation for CountingEmitter.emit. The sign bit set on label marks a resumed call.
 */
public final class EmitSuspendState extends ContinuationImpl {
    public CountingEmitter emitter;
    public FlowCollector collector;
    public EmitItem item;
    public EmitToken token;
    public Object value;
    public Object result;
    public final CountingEmitter owner;
    public int label;

    public EmitSuspendState(CountingEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result holds the value or failure the suspension resumed with; label is marked before
        // re-entering emit with this frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, null, this);
    }
}
