package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal object FlowEmitters {
    /**
     * Emits every element of [channel] into [collector] until the channel closes. With [consume]
     * the channel is cancelled once the loop ends, normally or not.
     */
    @JvmStatic
    suspend fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
        currentCoroutineContext().ensureActive()
        if (consume) {
            channel.consume { for (element in this) collector.emit(element) }
        } else {
            for (element in channel) collector.emit(element)
        }
    }
}
