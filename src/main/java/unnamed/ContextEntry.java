package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context element whose key is shared by every implementation, so a context holds at
 * most one of them.
 */
public interface ContextEntry extends CoroutineContext.Element {
    CoroutineContext.Key<ContextEntry> KEY = new CoroutineContext.Key<ContextEntry>() {
    };

    @Override
    default CoroutineContext.Key<?> getKey() {
        return KEY;
    }
}
