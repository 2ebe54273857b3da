/*
 * Forwards each value to a SendChannel from a suspending call, using a SuspendingContinuation
 * frame whose state tells a first call (0) from a resumption after the send suspended (1).
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Hands values on to a channel.
 */
public final class SuspendFunctionHolder {
    public final SendChannel output;

    public SuspendFunctionHolder(SendChannel output) {
        this.output = output;
    }

    /**
     * Sends the value, waiting while the output has no room.
     */
    public final Object resume(Object value, Continuation continuation) {
        SuspendingContinuation frame;
        if (continuation instanceof SuspendingContinuation && (((SuspendingContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.state = 1;
                // Only whether send suspended is checked; its other return value is ignored, and a
                // full channel makes this return the suspension marker until the send is resumed.
                if (this.output.send(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both the direct and the resumed paths end here with Unit.
        return Unit.INSTANCE;
    }
}
