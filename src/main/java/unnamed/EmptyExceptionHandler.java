/*
 * Coroutine context element registered under the CoroutineExceptionHandler key. Its handler does
 * nothing with the exceptions it receives.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EmptyExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public EmptyExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(final CoroutineContext context, final Throwable exception) {
    }
}
