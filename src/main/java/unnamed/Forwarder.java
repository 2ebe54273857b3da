/*
 * Suspends on the state's Deferred and returns its result, working as a resumable state machine.
 * The first call stores label 1 in a ForwardingContinuation and awaits. A resumed call reads the
 * delivered result from that frame and returns it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Passes a state's value on to its caller.
 */
public final class Forwarder {
    /**
     * Waits for the state's value and returns it.
     */
    public final Object forward(ForwardingState state, Continuation continuation) {
        ForwardingContinuation frame;
        // A set sign bit on flags marks a frame being resumed, and subtracting it leaves the
        // stored label.
        if (continuation instanceof ForwardingContinuation && (((ForwardingContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (ForwardingContinuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ForwardingContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.flags) {
            case 0:
                // throwOnFailure rethrows an exception delivered as the result.
                ResultKt.throwOnFailure(result);
                frame.flags = 1;
                result = state.value.await(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Only labels 0 and 1 exist, so any other label is rejected.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
