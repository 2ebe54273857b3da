package unnamed

import kotlin.time.Duration
import kotlin.time.Instant

/**
 * Duration and Instant calls for the Java files: the compiled names of these members are mangled,
 * so Java reaches them here, where a Duration is a plain long.
 */
object DurationUtil {
    @JvmStatic
    @JvmName("format")
    fun format(duration: Duration): String = duration.toString()

    @JvmStatic
    @JvmName("hash")
    fun hash(duration: Duration): Int = duration.hashCode()

    @JvmStatic
    @JvmName("areEqual")
    fun areEqual(first: Duration, second: Duration): Boolean = first == second

    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds

    @JvmStatic
    @JvmName("plus")
    fun plus(instant: Instant, duration: Duration): Instant = instant + duration
}
