package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The remote a [SyncState] was synced with. */
@Serializable
data object Remote

object RemoteSerializer : KSerializer<Remote> by Remote.serializer()
