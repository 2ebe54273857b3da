package unnamed

/**
 * A connection that ShutdownCoroutine closes; coroutines wait for its wake-up on [channel].
 */
class Connection {
    @Volatile
    @JvmField
    var closed: Boolean = false

    @JvmField
    val channel: ConnectionWaiters = ConnectionWaiters()
}
