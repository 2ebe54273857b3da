package unnamed

import kotlinx.io.Buffer
import kotlinx.io.readString

/** A frame of the connection's protocol, as FrameParser reads it. */
sealed class fw4

/** The frame types with their 6-bit codes; A finds a type by its code (null where there is none). */
enum class jw4(val code: Int) {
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
        val A: Array<jw4?> = arrayOfNulls<jw4>(64).also { table -> entries.forEach { table[it.code] = it } }
    }
}

/** Whether every bit of mask is set in flags. */
object wl4 {
    @JvmStatic
    fun a(flags: Int, mask: Int): Boolean = flags and mask == mask
}

/** Reads a 24-bit big-endian length. */
object jy5 {
    @JvmStatic
    fun a(buffer: Buffer): Int = (buffer.readByte().toInt() and 0xFF shl 16) or (buffer.readShort().toInt() and 0xFFFF)
}

/** Moves the next length bytes into a buffer of their own. */
object dlf {
    @JvmStatic
    fun a(length: Int, buffer: Buffer): Buffer = Buffer().also { buffer.readTo(it, length.toLong()) }
}

/** Reads a payload: metadata with a 24-bit length when flag 0x100 is set, then the rest as data. */
object aw9 {
    @JvmStatic
    fun a(flags: Int, buffer: Buffer): ByteBuffer2 {
        val metadata = if (wl4.a(flags, 0x100)) dlf.a(jy5.a(buffer), buffer) else null
        return ByteBuffer2(Buffer().also { buffer.transferTo(it) }, metadata)
    }
}

/** Reads a setup frame: version, keep-alive interval and lifetime, resume token (flag 0x80), mime types, payload. */
object fld {
    @JvmStatic
    fun a(flags: Int, buffer: Buffer): SetupFrame {
        val version = buffer.readInt()
        val keepAliveIntervalMillis = buffer.readInt()
        val maxLifetimeMillis = buffer.readInt()
        val resumeToken = if (wl4.a(flags, 0x80)) dlf.a(buffer.readShort().toInt() and 0xFFFF, buffer) else null
        val metadataMimeType = buffer.readString(buffer.readByte().toLong() and 0xFF)
        val dataMimeType = buffer.readString(buffer.readByte().toLong() and 0xFF)
        return SetupFrame(
            cpf(version ushr 16, version and 0xFFFF),
            wl4.a(flags, 0x40),
            keepAliveIntervalMillis,
            maxLifetimeMillis,
            resumeToken,
            metadataMimeType,
            dataMimeType,
            aw9.a(flags, buffer),
        )
    }
}

/** Reads an error frame: its code, then its message. */
object f24 {
    @JvmStatic
    fun a(streamId: Int, buffer: Buffer) = ErrorFrame(streamId, buffer.readInt(), buffer.readString())
}

data class cpf(val major: Int, val minor: Int)

class SetupFrame(
    val version: cpf,
    val honorLease: Boolean,
    val keepAliveIntervalMillis: Int,
    val maxLifetimeMillis: Int,
    val resumeToken: Buffer?,
    val metadataMimeType: String,
    val dataMimeType: String,
    val payload: ByteBuffer2,
) : fw4()

/** A lease frame. */
class cj7(val ttl: Int, val numberOfRequests: Int, val metadata: Buffer?) : fw4()

/** A keep-alive frame. */
class ex6(val respond: Boolean, val lastPosition: Long, val data: Buffer) : fw4()

/** A metadata-push frame. */
class bj8(val metadata: Buffer) : fw4()

/** A request or payload frame. */
class s3c(
    val type: jw4,
    val streamId: Int,
    val follows: Boolean,
    val complete: Boolean,
    val next: Boolean,
    val initialRequestN: Int,
    val payload: ByteBuffer2,
) : fw4()

/** A request-n frame. */
class x3c(val streamId: Int, val requestN: Int) : fw4()

/** A cancel frame. */
class xt0(val streamId: Int) : fw4()

class ErrorFrame(val streamId: Int, val errorCode: Int, val message: String) : fw4()

/** A resume frame. */
class j8c(val version: cpf, val resumeToken: Buffer, val lastReceivedServerPosition: Long, val firstAvailableClientPosition: Long) : fw4()

/** A resume-ok frame. */
class k8c(val lastReceivedClientPosition: Long) : fw4()

/** An extension frame. */
class wf4(val streamId: Int, val extendedType: Int, val payload: ByteBuffer2) : fw4()
