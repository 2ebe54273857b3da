/*
 * Turns a session's reason into a time-limit request and enforces that limit. checkTimeLimit waits
 * until the clock instant and logs the stop with the reason's tag. It then stops the session
 * through the controller, with a DisconnectReason chosen from the same reason and a two-second
 * duration.
 */
package unnamed

import kotlin.time.Clock.System as WallClock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant as Timestamp
import kotlinx.coroutines.delay
import unnamed.DisconnectReason as TimeLimitReason

/**
 * Logs the reason's short tag under the key "reason", for example MultiReason writes "multi".
 */
private fun SessionReason.putReason(j: LogAttributes) = when (this) {
    SenderReason -> "sender"
    MultiReason -> "multi"
    is FeatureReason -> "feature"
}.let { j.put("reason", it) }

internal data class SessionPolicy(
    private val analytics: SessionController,
    private val vendor: VendorInfo,
    private val startTime: Timestamp,
    private val clock: Timestamp,
    private val reason: SessionReason,
) {
    fun toRequest(): TimeLimitRequest = TimeLimitRequest(
        startTime,
        clock,
        when (reason) {
            SenderReason -> SenderLimit
            MultiReason -> MultiLimit
            is FeatureReason -> FeatureLimit(reason.feature)
        },
    )

    suspend fun checkTimeLimit() {
        // Example: if clock lies 30 seconds ahead this waits 30 seconds, and if it has already
        // passed, the negative duration returns at once.
        delay(clock - WallClock.now())
        EventLog.shared.log({ reason.putReason(it) }, "stopping_session_due_to_time_limit")
        analytics.stop(
            when (reason) {
                SenderReason -> TimeLimitReason.MobileUnlimitedDuration
                MultiReason -> TimeLimitReason.UnlimitedSession
                is FeatureReason -> TimeLimitReason.Config
            },
            2.seconds,
        )
    }
}
