/*
 * Wraps a two-argument suspending body and counts completed runs: invoke calls the body with the
 * argument and a SuspendFunctionContinuation, returning early if it suspends and finishing on
 * resume at state 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * A suspending function of one argument, with a count of the calls it finished.
 */
public final class SuspendFunction {
    public final Function2 body;
    public int calls;

    public SuspendFunction(Function2 body) {
        this.body = body;
    }

    /**
     * Runs the owner's body on the argument, counts the call and returns what the body gave.
     */
    public static final Object invoke(SuspendFunction owner, Object argument, Continuation continuation) {
        SuspendFunctionContinuation frame;
        // Only a SuspendFunctionContinuation with the top bit of suspendFlags set is taken as the
        // frame to continue; the bit is cleared so the switch sees 0 or 1.
        if (continuation instanceof SuspendFunctionContinuation && (((SuspendFunctionContinuation) continuation).suspendFlags & Integer.MIN_VALUE) != 0) {
            frame = (SuspendFunctionContinuation) continuation;
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendFunctionContinuation(owner, continuation);
        }
        Object result = frame.result;
        switch (frame.suspendFlags) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.suspendFlags = 1;
                result = owner.body.invoke(argument, frame);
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
        // Reached once the body's value is in hand, now or on resume; a suspension returns before
        // it and a failed result throws first, so neither is counted.
        owner.calls++;
        return result;
    }
}
