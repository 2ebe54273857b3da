/*
 * Carries events in one direction and credits in the other, both over unbounded channels.
 * Producers push events with trySend, and forwardTo drains them into a downstream collector. After
 * each emission, forwardTo updates a shared Counter and may post a credit that receive() hands
 * out. close() shuts both directions, and forwardTo then returns the cause it was given.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.onFailure

internal class EventChannel {
    private val incoming =
        Channel<Event<*>>(
            capacity = Channel.UNLIMITED,
            onUndeliveredElement = UndeliveredEventHandler,
        )

    private val outgoing =
        Channel<Int>(
            capacity = Channel.UNLIMITED,
        )

    /**
     * Yields null instead of throwing once the outgoing channel is closed or cancelled, for
     * example after close().
     */
    suspend fun receive() = outgoing.receiveCatching().getOrNull()

    // true while the incoming channel still accepts sends
    @OptIn(DelicateCoroutinesApi::class)
    val isOpen
        get() = !incoming.isClosedForSend


    fun trySend(event: Event<*>) {
        // an event the closed channel does not take is released here
        incoming.trySend(event).onFailure { event.close() }
    }
    fun close(t: Throwable) {
        // Cancelling outgoing first makes forwardTo stop updating the counter and posting credits.
        outgoing.cancel(null)
        incoming.close(t)
    }

    @OptIn(DelicateCoroutinesApi::class)
    suspend fun forwardTo(
        downstream: FlowCollector<Event<*>>,
        counter: Counter,
    ): Serializable? {
        // consume cancels incoming when this block exits, including when downstream throws, so
        // events still queued go to UndeliveredEventHandler.
        incoming.consume {
            while (true) {
                val result = incoming.receiveCatching()
                if (result.isClosed) {
                    // Gives null after a plain close, or the throwable passed to close();
                    // Throwable is Serializable, which fits the return type.
                    return result.exceptionOrNull()
                }
                downstream.emit(result.getOrThrow())
                if (!outgoing.isClosedForSend) {
                    // hand out 64 more credits once the counter drops to 16
                    counter.count -= 1
                    // Example: count 17 drops to 16 and becomes 80, posting 64; count 40 drops to
                    // 39 and nothing is posted.
                    val credit = if (counter.count != 16) {
                        0
                    } else {
                        counter.count += 64
                        64
                    }
                    if (credit > 0) {
                        outgoing.trySend(credit)
                    }
                }
            }
        }
    }
}
