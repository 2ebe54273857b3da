package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.io.Buffer
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/** A connection's session: how its messages are encoded, and where its outbound frames go. */
class Session(private val format: BinaryFormat, private val outbound: SendChannel<Buffer>) {
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): ByteArray = format.encodeToByteArray(serializer, value)

    fun <T> decode(serializer: DeserializationStrategy<T>, bytes: ByteArray): T = format.decodeFromByteArray(serializer, bytes)

    suspend fun sendFrame(frame: Buffer) = outbound.send(frame)
}

/** Tells the peer that the connection failed: an error frame on stream 0 with the failure's message. */
internal class SessionFailureReporter(private val session: Session, private val failure: Throwable) {
    suspend fun run() {
        val frame = Buffer()
        frame.writeInt(0)
        frame.writeShort((FrameType.Error.code shl 10).toShort())
        frame.writeInt(CONNECTION_ERROR)
        frame.write((failure.message ?: failure.toString()).encodeToByteArray())
        session.sendFrame(frame)
    }

    private companion object {
        const val CONNECTION_ERROR = 0x101
    }
}
