/*
 * Encodes the payload with the session's codec and adds a header built from the session key. It
 * then sends the built bytes through a new stream sender. Whatever that send produces is collected
 * by a PayloadSubscriber, which feeds the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PayloadSender(
    private val sessionInfo: SessionInfo,
    private val payload: Payload,
    private val connection: RpcConnection,
) {
    suspend fun send(collector: FlowCollector<Int>) {
        val sender = connection.codec.createStreamSender()
        val session = connection.session

        // the buffer is only closed here when building it fails
        val buffer = PayloadBuffer()
        val payloadBytes = try {
            buffer.putBody(session.encode(Payload.serializer(), payload))
            buffer.putHeader(headerFor(sessionInfo.key()))
            buffer.build()
        } catch (t: Throwable) {
            buffer.close()
            throw t
        }

        // Suspends until the sender's flow completes, and any error from it reaches the caller.
        sender.send(payloadBytes).collect(PayloadSubscriber(collector, connection))
    }
}
