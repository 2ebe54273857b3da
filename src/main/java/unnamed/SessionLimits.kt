package unnamed

import kotlin.time.Duration
import kotlin.time.Instant

/** Why a session has a time limit. */
sealed interface SessionReason

data object SenderReason : SessionReason

data object MultiReason : SessionReason

data class FeatureReason(val feature: String) : SessionReason

/** Which limit a session runs under. */
sealed interface TimeLimit

data object SenderLimit : TimeLimit

data object MultiLimit : TimeLimit

data class FeatureLimit(val feature: String) : TimeLimit

data class TimeLimitRequest(val start: Instant, val end: Instant, val limit: TimeLimit)

/** Stops the running session. */
fun interface SessionController {
    fun stop(reason: DisconnectReason, delay: Duration)
}

data class VendorInfo(val name: String)

/** An analytics event's attributes. */
class LogAttributes {
    val values = LinkedHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }
}

/** Records analytics events, here into the program's log. */
class EventLog(private val log: LogHelper) {
    fun log(attributes: (LogAttributes) -> Unit, name: String) {
        LogHelper.info(log, "$name ${LogAttributes().also(attributes).values}")
    }

    companion object {
        val shared = EventLog(LogHelper("EventLog"))
    }
}
