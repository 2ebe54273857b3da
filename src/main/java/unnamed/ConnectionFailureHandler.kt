/*
 * Suspends until its coroutine is cancelled, then handles the resulting throwable. If the
 * connection scope is no longer active, it is rethrown unchanged. Otherwise the failure is
 * reported to the session, the connection is cancelled with that failure as its cause, and the
 * throwable is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class ConnectionFailureHandler(
    private val connection: CoroutineScope,
    private val session: Session,
) {
    suspend fun handle() {
        try {
            awaitCancellation()
        } catch (t: Throwable) {
            if (!connection.isActive) {
                throw t
            }
            // NonCancellable lets the report run to the end even though this coroutine is already
            // cancelled.
            withContext(NonCancellable) {
                SessionFailureReporter(session, t).run()
            }
            // The original failure is kept as the cause, so whoever observes the connection's
            // cancellation can still reach it.
            val cancellation = CancellationException("Connection failed")
            cancellation.initCause(t)
            connection.cancel(cancellation)
            throw t
        }
    }
}
