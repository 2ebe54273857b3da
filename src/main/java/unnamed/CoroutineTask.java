package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation of a task: it runs in its own context and hands its result to the caller's
 * continuation.
 */
public final class CoroutineTask implements Continuation<Object> {
    public final CoroutineContext context;
    public final Continuation continuation;

    public CoroutineTask(CoroutineContext context, Continuation continuation) {
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}
