/*
 * Suspends until the Deferred completes and returns its value, written as a hand-built state
 * machine over an OwnerContinuation frame.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Deferred;

/**
 * Owner of a result that is still pending.
 */
public final class ResultOwner {
    public final Deferred pending;

    public ResultOwner(Deferred pending) {
        this.pending = pending;
    }

    /**
     * Waits until the pending result is there and returns it.
     */
    public final Object resume(Continuation continuation) {
        OwnerContinuation frame;
        // A frame with the sign bit set is a resume, so the bit is cleared and the stored result
        // is used; other callers get a new frame wrapping their continuation.
        if (continuation instanceof OwnerContinuation && (((OwnerContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (OwnerContinuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new OwnerContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.flags) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.flags = 1;
                result = this.pending.await(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                // On resume, a failed await arrives as a failure result and is rethrown here
                // instead of returned.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
