package unnamed

import kotlinx.serialization.Serializable

/** One saved connection: the host and port to connect to. */
@Serializable
data class ConnectionSpec(val host: String, val port: Int)
