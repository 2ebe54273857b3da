/*
 * Suspends a caller until a Deferred completes and returns its value, stepping through a
 * SuspendCall frame whose label records whether the await has been started.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Deferred;

/**
 * A call whose answer arrives later.
 */
public final class SuspendCallDelegate {
    public final Deferred answer;

    public SuspendCallDelegate(Deferred answer) {
        this.answer = answer;
    }

    /**
     * Waits for the answer and returns it.
     */
    public final Object execute(Continuation continuation) {
        SuspendCall frame;
        // A SuspendCall with the top bit of label set is reused with the bit cleared; any other
        // continuation is wrapped in a new frame.
        if (continuation instanceof SuspendCall && (((SuspendCall) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendCall) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendCall(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label becomes 1 before awaiting, so a resumption enters case 1 and returns the
                // value left in frame.result.
                frame.label = 1;
                result = this.answer.await(frame);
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
