@file:JvmName("Throttling")

package unnamed

import kotlin.time.Duration
import kotlin.time.Instant

/** Whether [interval] has passed from [since] to [now]; named for Java callers, which hold a Duration as a long. */
@JvmName("hasElapsed")
fun hasElapsed(since: Instant, now: Instant, interval: Duration): Boolean = now - since >= interval
