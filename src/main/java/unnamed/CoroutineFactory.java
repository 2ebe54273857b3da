/*
 * TaskFactory whose create wraps the given context and continuation in a new CoroutineTask on each
 * call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineFactory extends TaskFactory {
    @Override
    public final Object create(CoroutineContext context, Continuation continuation) {
        return new CoroutineTask(context, continuation);
    }
}
