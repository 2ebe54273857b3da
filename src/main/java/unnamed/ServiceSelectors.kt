package unnamed

import java.net.InetAddress
import java.text.Normalizer
import kotlin.uuid.Uuid
import kotlinx.io.bytestring.ByteString

/** How the program picks a service at run time. */
interface RuntimeService

data class UuidValue(@JvmField val value: String)

data class NameValue(@JvmField val value: String)

data class RuntimeUuidService(@JvmField val uuid: UuidValue) : RuntimeService

data class RuntimeNamedService(@JvmField val name: NameValue, @JvmField val scope: RuntimeScope) : RuntimeService

data class ServerRemoteIp(@JvmField val address: String) : RuntimeService

/** Which side a named service may be on; SerialScope keeps the same order. */
enum class RuntimeScope { Any, ClientOnly, ServerOnly }

/** The stored form of a RuntimeService. */
interface SerialService

data class SerialUuidService(@JvmField val uuid: Uuid) : SerialService

data class SerialNamedService(@JvmField val name: String, @JvmField val scope: SerialScope) : SerialService

data class SerialClientRemoteIp(@JvmField val address: EncodedAddress) : SerialService

data class SerialServerRemoteIp(@JvmField val address: EncodedAddress) : SerialService

enum class SerialScope { Any, ClientOnly, ServerOnly }

/** An IP address as its bytes. */
data class EncodedAddress(@JvmField val bytes: ByteString) {
    fun decode(): String = InetAddress.getByAddress(bytes.toByteArray()).hostAddress
}

object AddressCodec {
    @JvmStatic
    fun encode(address: String) = EncodedAddress(ByteString(Addresses.parse(address).address))
}

object NameCodec {
    /** Names are stored in Unicode normal form C, so one name has one stored form. */
    @JvmStatic
    fun encode(name: String): String = Normalizer.normalize(name, Normalizer.Form.NFC)
}
