/*
 * Awaits a Deferred and records its value in loaded. load runs in a SourceLoadContinuation frame:
 * at label 0 it stores itself and awaits, and if the await suspends, the frame's invokeSuspend
 * calls load again with the top bit of label set so it resumes at label 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Deferred;

/**
 * A value that is loaded once its source completes.
 */
public final class SuspendSource {
    public final Deferred source;
    public Object loaded;

    public SuspendSource(Deferred source) {
        this.source = source;
    }

    /**
     * Waits for the source's value, keeps it as the loaded value and returns it.
     */
    public final Object load(Continuation continuation) {
        SourceLoadContinuation frame;
        if (continuation instanceof SourceLoadContinuation && (((SourceLoadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SourceLoadContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SourceLoadContinuation(this, continuation);
        }
        Object result = frame.result;
        SuspendSource self;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The instance goes into frame.saved so the resumed call writes loaded on the
                // object read back from the frame.
                frame.saved = this;
                frame.label = 1;
                result = this.source.await(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                self = this;
                break;
            case 1:
                self = (SuspendSource) frame.saved;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed await throws before this, leaving loaded as it was.
        self.loaded = result;
        return result;
    }
}
