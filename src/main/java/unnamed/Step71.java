package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * A step that goes on with the next element of its input.
 */
public final class Step71 {
    /**
     * Takes the next element of the input and returns it.
     */
    public final Object run(ReceiveChannel input, Continuation continuation) {
        Step71Continuation frame;
        if (continuation instanceof Step71Continuation && (((Step71Continuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (Step71Continuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new Step71Continuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.flags) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.flags = 1;
                result = input.receive(frame);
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
