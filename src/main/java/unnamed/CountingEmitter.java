/*
 * Counts emitted values by wrapping FlowCollector.emit in a hand-built suspend state machine. The
 * count goes up only after the collector has accepted the value, whether it returned at once or
 * resumed later.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emits values into collectors, counting them.
 */
public final class CountingEmitter {
    /**
     * Incremented once for each emit that completes. An emit whose collector throws leaves it
     * unchanged.
     */
    public int emitted;

    /**
     * Emits the value into the collector, waiting while the collector is busy, and counts it.
     */
    public final Object emit(FlowCollector collector, Object value, Continuation continuation) {
        EmitSuspendState frame;
        if (continuation instanceof EmitSuspendState && (((EmitSuspendState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (EmitSuspendState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new EmitSuspendState(this, continuation);
        }
        Object result = frame.result;
        CountingEmitter self;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.emitter = this;
                frame.label = 1;
                // If the collector suspends, the frame is later resumed with label 1, and the
                // emitter is read from the frame because this call's locals are gone by then.
                if (collector.emit(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                self = this;
                break;
            case 1:
                self = frame.emitter;
                // A failure delivered on resume is rethrown here, before the count is raised.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        self.emitted++;
        return Unit.INSTANCE;
    }
}
