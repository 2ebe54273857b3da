package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Makes the continuation a task runs through, from the task's context and its caller's
 * continuation.
 */
public abstract class TaskFactory {
    public abstract Object create(CoroutineContext context, Continuation continuation);
}
