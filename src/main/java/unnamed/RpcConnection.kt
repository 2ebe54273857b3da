package unnamed

import java.nio.ByteBuffer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.io.Buffer
import kotlinx.io.IOException

/**
 * A connection to the peer: its codec sends requests, its session encodes them. A failure handed to
 * handleFailure is reported to the peer, and the connection (scope) is then cancelled with it.
 */
class RpcConnection(val codec: Codec, val session: Session, scope: CoroutineScope) {
    private val failureHandler = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        ConnectionFailureHandler(scope, session).handle()
    }

    fun handleFailure(error: Throwable) {
        failureHandler.cancel(CancellationException(error.message ?: error.toString(), error))
    }
}

/** Opens requests on a connection: one reply each (createSender), or a stream of replies (createStreamSender). */
interface Codec {
    fun createSender(): RequestSender

    fun createStreamSender(): StreamSender
}

fun interface RequestSender {
    suspend fun send(payload: PayloadBuffer): PayloadBuffer
}

fun interface StreamSender {
    fun send(payload: PayloadBuffer): Flow<PayloadBuffer>
}

/** A payload: its data (the body) and its metadata (the header), built before it is sent. */
class PayloadBuffer(val data: Buffer = Buffer(), metadata: Buffer? = null) : AutoCloseable {
    var metadata: Buffer? = metadata
        private set

    fun putBody(bytes: ByteArray) = data.write(bytes)

    fun putHeader(bytes: ByteArray) = (metadata ?: Buffer().also { metadata = it }).write(bytes)

    fun build(): PayloadBuffer = this

    override fun close() {
        data.clear()
        metadata?.clear()
    }
}

/** Writes an encoded message as a payload's data. */
object FrameWriter {
    fun write(buffer: PayloadBuffer, payload: ByteArray) = buffer.putBody(payload)
}

/** Writes a route as a payload's metadata, as a routing tag. */
object PathWriter {
    fun write(buffer: PayloadBuffer, path: ByteBuffer) = buffer.putHeader(routingTag(ByteArray(path.remaining()).also { path.get(it) }))
}

/** The header of a payload stream: the session key as a routing tag. */
fun headerFor(key: String): ByteArray = routingTag(key.encodeToByteArray())

/** A routing tag is its length in one byte, then its bytes. */
private fun routingTag(bytes: ByteArray): ByteArray {
    require(bytes.size <= 255) { "A routing tag holds at most 255 bytes" }
    return byteArrayOf(bytes.size.toByte()) + bytes
}

/** A request may be tried again after an I/O failure of its connection; cancellation is never retried. */
fun Throwable.isRetryable(): Boolean = this is IOException

/** Which session a payload stream belongs to. */
class SessionInfo(private val id: String) {
    fun key(): String = id
}

/** Each reply of a payload stream carries one Int in its data: that is what the collector gets. */
internal class PayloadSubscriber(
    private val collector: FlowCollector<Int>,
    private val connection: RpcConnection,
) : FlowCollector<PayloadBuffer> {
    override suspend fun emit(value: PayloadBuffer) = value.use { collector.emit(it.data.readInt()) }
}
