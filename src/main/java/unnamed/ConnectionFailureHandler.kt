package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope as ConnectionScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class ConnectionFailureHandler(
    private val channel: ConnectionScope,
    private val session: Session,
) {
    /**
     * awaitCancellation never returns normally, so every exit from this method goes through the
     * catch block.
     */
    suspend fun handle() {
        try {
            awaitCancellation()
        } catch (t: Throwable) {
            if (!channel.isActive) {
                throw t
            }
            withContext(NonCancellable) {
                SessionFailureReporter(session, t).run()
            }
            // The original failure is kept as the cause, so whoever observes the channel's
            // cancellation can still reach it.
            val outerT = CancellationException("Connection failed")
            outerT.initCause(t)
            channel.cancel(outerT)
            throw t
        }
    }
}
