/*
 * Suspends until the channel gives its next element and returns it, written as a hand-built state
 * machine over a ReceiveStepContinuation frame.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * A step that goes on with the next element of its input.
 */
public final class ReceiveStep {
    /**
     * Takes the next element of the input and returns it.
     */
    public final Object run(ReceiveChannel input, Continuation continuation) {
        ReceiveStepContinuation frame;
        // A frame with the sign bit set is a resume from ReceiveStepContinuation.invokeSuspend, so
        // the bit is cleared and the stored result is used; any other caller gets a fresh frame.
        if (continuation instanceof ReceiveStepContinuation && (((ReceiveStepContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (ReceiveStepContinuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ReceiveStepContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.flags) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.flags = 1;
                result = input.receive(frame);
                // If receive suspends, its marker goes back to the caller, and the element later
                // arrives through the frame in state 1.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
