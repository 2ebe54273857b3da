package unnamed

import kotlinx.io.Buffer
import kotlinx.io.readString

/** A frame of the connection's protocol, as FrameParser reads it. */
sealed class Frame

/** The frame types with their 6-bit codes; byCode finds a type by its code (null where there is none). */
enum class FrameType(val code: Int) {
    Reserved(0x00),
    Setup(0x01),
    Lease(0x02),
    KeepAlive(0x03),
    MetadataPush(0x0C),
    RequestFnF(0x05),
    RequestResponse(0x04),
    RequestStream(0x06),
    RequestChannel(0x07),
    RequestN(0x08),
    Cancel(0x09),
    Payload(0x0A),
    Error(0x0B),
    Resume(0x0D),
    ResumeOk(0x0E),
    Extension(0x3F),
    ;

    companion object {
        @JvmField
        val byCode: Array<FrameType?> = arrayOfNulls<FrameType>(64).also { table -> entries.forEach { table[it.code] = it } }
    }
}

/** Whether every bit of mask is set in flags. */
object FrameFlags {
    @JvmStatic
    fun isSet(flags: Int, mask: Int): Boolean = flags and mask == mask
}

/** Reads a 24-bit big-endian length. */
object Int24Reader {
    @JvmStatic
    fun read(buffer: Buffer): Int = (buffer.readByte().toInt() and 0xFF shl 16) or (buffer.readShort().toInt() and 0xFFFF)
}

/** Moves the next length bytes into a buffer of their own. */
object BufferReader {
    @JvmStatic
    fun read(length: Int, buffer: Buffer): Buffer = Buffer().also { buffer.readTo(it, length.toLong()) }
}

/** Reads a payload: metadata with a 24-bit length when flag 0x100 is set, then the rest as data. */
object PayloadReader {
    @JvmStatic
    fun read(flags: Int, buffer: Buffer): PayloadBuffer {
        val metadata = if (FrameFlags.isSet(flags, 0x100)) BufferReader.read(Int24Reader.read(buffer), buffer) else null
        return PayloadBuffer(Buffer().also { buffer.transferTo(it) }, metadata)
    }
}

/** Reads a setup frame: version, keep-alive interval and lifetime, resume token (flag 0x80), mime types, payload. */
object SetupFrameReader {
    @JvmStatic
    fun read(flags: Int, buffer: Buffer): SetupFrame {
        val version = buffer.readInt()
        val keepAliveIntervalMillis = buffer.readInt()
        val maxLifetimeMillis = buffer.readInt()
        val resumeToken = if (FrameFlags.isSet(flags, 0x80)) BufferReader.read(buffer.readShort().toInt() and 0xFFFF, buffer) else null
        val metadataMimeType = buffer.readString(buffer.readByte().toLong() and 0xFF)
        val dataMimeType = buffer.readString(buffer.readByte().toLong() and 0xFF)
        return SetupFrame(
            Version(version ushr 16, version and 0xFFFF),
            FrameFlags.isSet(flags, 0x40),
            keepAliveIntervalMillis,
            maxLifetimeMillis,
            resumeToken,
            metadataMimeType,
            dataMimeType,
            PayloadReader.read(flags, buffer),
        )
    }
}

/** Reads an error frame: its code, then its message. */
object ErrorFrameReader {
    @JvmStatic
    fun read(streamId: Int, buffer: Buffer) = ErrorFrame(streamId, buffer.readInt(), buffer.readString())
}

data class Version(val major: Int, val minor: Int)

class SetupFrame(
    val version: Version,
    val honorLease: Boolean,
    val keepAliveIntervalMillis: Int,
    val maxLifetimeMillis: Int,
    val resumeToken: Buffer?,
    val metadataMimeType: String,
    val dataMimeType: String,
    val payload: PayloadBuffer,
) : Frame()

/** A lease frame. */
class LeaseFrame(val ttl: Int, val numberOfRequests: Int, val metadata: Buffer?) : Frame()

/** A keep-alive frame. */
class KeepAliveFrame(val respond: Boolean, val lastPosition: Long, val data: Buffer) : Frame()

/** A metadata-push frame. */
class MetadataPushFrame(val metadata: Buffer) : Frame()

/** A request or payload frame. */
class RequestFrame(
    val type: FrameType,
    val streamId: Int,
    val follows: Boolean,
    val complete: Boolean,
    val next: Boolean,
    val initialRequestN: Int,
    val payload: PayloadBuffer,
) : Frame()

/** A request-n frame. */
class RequestNFrame(val streamId: Int, val requestN: Int) : Frame()

/** A cancel frame. */
class CancelFrame(val streamId: Int) : Frame()

class ErrorFrame(val streamId: Int, val errorCode: Int, val message: String) : Frame()

/** A resume frame. */
class ResumeFrame(val version: Version, val resumeToken: Buffer, val lastReceivedServerPosition: Long, val firstAvailableClientPosition: Long) : Frame()

/** A resume-ok frame. */
class ResumeOkFrame(val lastReceivedClientPosition: Long) : Frame()

/** An extension frame. */
class ExtensionFrame(val streamId: Int, val extendedType: Int, val payload: PayloadBuffer) : Frame()
