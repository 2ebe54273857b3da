package unnamed;

import com.azefsw.audioconnect.peer.RequesterCancellationException;

import kotlin.jvm.functions.Function2;

public final class TwoArgSuspendLambda extends cge implements Function2<RequesterCancellationException, f42, Object> {
    public TwoArgSuspendLambda(f42 continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g8c.a(obj);
        return new ju(new qi7(uff.a), new qi7(uff.a));
    }

    @Override
    public final f42 create(Object obj, f42 continuation) {
        // The argument is dropped because this lambda captures no state.
        return new TwoArgSuspendLambda(continuation);
    }

    @Override
    public final Object invoke(RequesterCancellationException requesterCancellationException, f42 continuation) {
        // Ignores the exception; a fresh instance bound to the given continuation runs
        // immediately.
        return new TwoArgSuspendLambda(continuation).invokeSuspend(uff.a);
    }
}
