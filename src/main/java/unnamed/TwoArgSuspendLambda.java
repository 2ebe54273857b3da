/*
 * Suspend lambda taking a RequesterCancellationException that ignores it and completes at once
 * with an OutcomePair of two Unit successes.
 */
package unnamed;

import com.azefsw.audioconnect.peer.RequesterCancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TwoArgSuspendLambda extends SuspendLambda implements Function2<RequesterCancellationException, Continuation, Object> {
    public TwoArgSuspendLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here before any pair is built.
        ResultKt.throwOnFailure(obj);
        return new OutcomePair(new SuccessValue(Unit.INSTANCE), new SuccessValue(Unit.INSTANCE));
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TwoArgSuspendLambda(continuation);
    }

    @Override
    public final Object invoke(RequesterCancellationException requesterCancellationException, Continuation continuation) {
        // Runs a fresh instance immediately with Unit, so it never suspends and the exception
        // argument is unused.
        return new TwoArgSuspendLambda(continuation).invokeSuspend(Unit.INSTANCE);
    }
}
