package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation for CountingEmitter.emit. The sign bit set on label marks a resumed call.
 */
public final class EmitSuspendState extends ContinuationImpl {
    public CountingEmitter L$0;
    public FlowCollector L$1;
    public EmitItem L$2;
    public EmitToken L$3;
    public Object L$4;
    public Object result;
    public final CountingEmitter this$0;
    public int label;

    public EmitSuspendState(CountingEmitter owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, null, this);
    }
}
