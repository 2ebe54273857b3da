package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Coroutines waiting on a connection; [resume] wakes the one that has waited longest.
 */
class ConnectionWaiters {
    private val waiters = ArrayDeque<Continuation<Any?>>()

    @Synchronized
    fun hasWaiters(): Boolean = waiters.isNotEmpty()

    fun resume(value: Any?) {
        synchronized(this) { waiters.removeFirstOrNull() }?.resume(value)
    }

    /** Suspends until [resume] wakes this caller, and returns the value it was given. */
    suspend fun await(): Any? = suspendCoroutine { synchronized(this) { waiters.addLast(it) } }
}
