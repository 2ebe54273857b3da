/*
 * Adds count to start, then suspends on the steps channel for one number and adds that too,
 * returning the sum boxed as a Long. The call is a state machine: the continuation frame keeps the
 * label and the intermediate position, so a resumed call continues after the receive.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Moves a position by the steps it receives.
 */
public final class OwnerType {
    public final ReceiveChannel steps;

    public OwnerType(ReceiveChannel steps) {
        this.steps = steps;
    }

    /**
     * Moves from start by count, then by the next step received; returns the position reached.
     */
    public final Object run(long start, long count, Continuation continuation) {
        ContinuationWrapper frame;
        // A frame with the sign bit of label set is being resumed, so the bit is cleared and the
        // frame reused; otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof ContinuationWrapper && (((ContinuationWrapper) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWrapper) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(this, continuation);
        }
        Object result = frame.result;
        long position;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                position = start + count;
                // Saved in the frame because a resumed call starts at case 1 and reads the
                // position back from there.
                frame.position = position;
                frame.label = 1;
                result = this.steps.receive(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                position = frame.position;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Example: start 10, count 5 and a received step of 3 give 18. The received element must
        // be a Number.
        return Long.valueOf(position + ((Number) result).longValue());
    }
}
