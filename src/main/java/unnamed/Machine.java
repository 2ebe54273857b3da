/*
 * Counts the inputs taken from a channel. step is a suspend state machine: a frame object keeps
 * the step count across the suspension in receive, and the count is raised only after the input
 * arrives.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Runs steps on the inputs it receives, counting them.
 */
public final class Machine {
    public final ReceiveChannel inputs;
    public int steps;

    public Machine(ReceiveChannel inputs) {
        this.inputs = inputs;
    }

    /**
     * Takes the next input and counts the step; returns the input.
     */
    public final Object step(Continuation continuation) {
        CoroutineStateMachine frame;
        // A frame whose label has the sign bit set is being resumed; clearing the bit reuses it,
        // otherwise a fresh frame wraps the caller's continuation.
        if (continuation instanceof CoroutineStateMachine && (((CoroutineStateMachine) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CoroutineStateMachine) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CoroutineStateMachine(this, continuation);
        }
        Object result = frame.result;
        int count;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                count = this.steps;
                // steps is read before suspending and kept in the frame, so the final write is one
                // more than the value read at the start.
                frame.savedCount = count;
                frame.label = 1;
                result = this.inputs.receive(frame);
                // On suspension the marker goes back to the caller; resuming re-enters at label 1
                // with the input in frame.result.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                count = frame.savedCount;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.steps = count + 1;
        return result;
    }
}
