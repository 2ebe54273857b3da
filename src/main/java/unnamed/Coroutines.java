/*
 * Holds a suspend function written as an explicit state machine: it waits for a Mutex and then
 * returns the value stored next to it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend functions that run against the UI lock.
 */
public final class Coroutines {
    /**
     * Takes the captured value's UI lock, waiting while another holder has it, and returns the
     * value.
     */
    public static final Object switchUiLock(CapturedValue captured, Continuation continuation) {
        ResultContinuation frame;
        // A resumed call arrives with its own frame, whose sign bit is set; clearing that bit
        // reuses the frame. A fresh call wraps the caller's continuation in a new frame.
        if (continuation instanceof ResultContinuation && (((ResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation(continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The captured value is saved in the frame so it survives suspension; after
                // resume, the second branch reads it back.
                frame.captured = captured;
                frame.label = 1;
                // If lock returns COROUTINE_SUSPENDED, this call suspends, and the frame is later
                // resumed with label 1 once the lock is granted.
                if (captured.lock.lock(null, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                captured = frame.captured;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return captured.value;
    }
}
