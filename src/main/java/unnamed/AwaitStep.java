/*
 * Suspends until a Deferred finishes and returns its value, written as a state machine in one
 * method. AwaitStepContinuation holds the step counter and the stored result between calls. On
 * resume it sets the sign bit of flags and calls run again.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Deferred;

/**
 * A step that goes on once its input is complete.
 */
public final class AwaitStep {
    /**
     * Waits for the input and returns its value.
     */
    public final Object run(Deferred input, Continuation continuation) {
        AwaitStepContinuation frame;
        // A continuation passed in with the sign bit set is a resume of this frame. Clearing the
        // bit leaves the step number, so a flags value of MIN_VALUE | 1 becomes 1 and enters case
        // 1.
        if (continuation instanceof AwaitStepContinuation && (((AwaitStepContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (AwaitStepContinuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            // On a first call, a new frame wraps the caller's continuation so that the result can
            // flow back to it.
            frame = new AwaitStepContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.flags) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The step is advanced before awaiting, so a resume goes to case 1, where the
                // stored result is returned and input is not used.
                frame.flags = 1;
                result = input.await(frame);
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
