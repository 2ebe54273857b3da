/*
 * Holds back a result until a Job has finished: execute joins the job through an
 * OperationContinuation frame and then hands back the buffer it was given.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

/**
 * An operation that may only go on after another job has finished.
 */
public final class SuspendingOperation {
    public final Job before;

    public SuspendingOperation(Job before) {
        this.before = before;
    }

    /**
     * Waits until the job before has finished, then returns the buffer.
     */
    public final Object execute(SuspendBuffer buffer, Continuation continuation) {
        OperationContinuation frame;
        // A frame is reused only when it is an OperationContinuation with the top bit of label
        // set; other continuations get a new frame.
        if (continuation instanceof OperationContinuation && (((OperationContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (OperationContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OperationContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.buffer = buffer;
                frame.label = 1;
                // The result of join is only compared with the suspension marker; nothing else
                // from it is used.
                if (this.before.join(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // On resume the buffer comes from the frame, where case 0 stored it before
                // joining, not from the parameter.
                buffer = frame.buffer;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return buffer;
    }
}
