package unnamed

import kotlinx.serialization.Serializable

/** How an audio stream's data travels; ProtoAudioDataTransport defaults to Udp. */
@Serializable
enum class ProtoAudioStreamType {
    Udp,
}
