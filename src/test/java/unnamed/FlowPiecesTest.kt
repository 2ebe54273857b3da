/*
 * Exercises flow and concurrency helpers and compares them with kotlinx.coroutines behaviour: a
 * channel read as a flow, a read-only state view, mapped, transformed and combined flows, an
 * interrupt check, a per-thread value, and a connection shutdown coroutine. Most tests run inside
 * runBlocking and start collectors with CoroutineStart.UNDISPATCHED, so each collector reaches its
 * first suspension before the next step runs, which fixes the order of events without sleeps.
 * Several helpers are typed loosely and cast to Flow, hence the unchecked-cast suppression.
 */
package unnamed

import com.azefsw.audioconnect.peer.RequesterCancellationException
import java.io.InterruptedIOException
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

@Suppress("UNCHECKED_CAST")
class FlowPiecesTest {
    private suspend fun call(block: (Continuation<Any?>) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn(block)

    /** FL-1: the channel's elements come out of the flow, and a second collection fails. */
    @Test
    fun fl1ChannelCollectedOnce() = runBlocking {
        // Capacity 3 lets all three sends finish without a receiver, and close ends the flow after
        // them.
        val channel = Channel<Int>(3).apply { send(1); send(2); send(3); close() }
        val flow = ChannelAsFlow(channel, true) as Flow<Int>
        assertEquals(listOf(1, 2, 3), flow.toList())
        // A nested runBlocking is needed because the assertThrows block cannot suspend.
        val again = assertThrows<IllegalStateException> { runBlocking { flow.toList() } }
        assertEquals("ReceiveChannel.consumeAsFlow can be collected just once", again.message)
        // A buffered flow goes through produceImpl, with the same once-only rule.
        val buffered = (ChannelAsFlow(Channel<Int>(2).apply { send(4); send(5); close() }, true) as Flow<Int>).buffer(1)
        assertEquals(listOf(4, 5), buffered.toList())
        assertThrows<IllegalStateException> { runBlocking { buffered.toList() } }
        // Consuming cancels the channel when collection stops early; receiving does not.
        val consumed = Channel<Int>(2).apply { send(6); send(7) }
        assertEquals(6, (ChannelAsFlow(consumed, true) as Flow<Int>).first())
        assertTrue(consumed.isClosedForReceive)
        val received = Channel<Int>(2).apply { send(8); send(9) }
        // Without consuming, each collection receives from the same live channel, so two first()
        // calls take 8 and then 9.
        val shared = ChannelAsFlow(received, false) as Flow<Int>
        assertEquals(8, shared.first())
        assertEquals(9, shared.first())
    }

    /** FL-2: the view tracks the state and fuses like the library's read-only state flow. */
    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun fl2ReadOnlyStateView() = runBlocking {
        val source = MutableStateFlow(1)
        val view = ReadOnlyState(source)
        source.value = 2
        assertEquals(2, view.value)
        assertEquals(listOf(2), view.replayCache)
        // Started undispatched, the collector sees the current value 2 before the source moves to
        // 3, and take(2) ends after 3.
        val seen = async(start = CoroutineStart.UNDISPATCHED) { (view as Flow<Int>).take(2).toList() }
        source.value = 3
        assertEquals(listOf(2, 3), seen.await())
        val library = source.asStateFlow() as FusibleFlow<Int>
        // The capacities cover the library's special negative codes, zero and positive sizes; for
        // each pair the view must return itself exactly when the library's state flow does.
        for (capacity in listOf(-3, -2, 0, 1, 2, 64)) {
            for (overflow in BufferOverflow.entries) {
                val kept = library.fuse(EmptyCoroutineContext, capacity, overflow) === library
                assertEquals(kept, view.fuse(EmptyCoroutineContext, capacity, overflow) === view, "$capacity $overflow")
            }
        }
        // A buffered view must still yield the current value first.
        assertEquals(3, (view as Flow<Int>).buffer(64).first())
    }

    /** FL-3: a mapped flow (a fresh copy of each list), a transformed flow, a combine of three list flows (as the library's combine), FailingSource. */
    @Test
    fun fl3TransformedAndCombinedFlows() = runBlocking {
        val scope = CoroutineScope(CoroutineName("s"))
        // The transform is given the scope passed in, so each value is prefixed with that scope's
        // coroutine name.
        val named = DelegatingSource(flowOf(1, 2), { s, v -> "${s.coroutineContext[CoroutineName]?.name}$v" }, scope)
        assertEquals(listOf("s1", "s2"), (named as Flow<String>).toList())
        val sources = arrayOf(flowOf(listOf(1), listOf(2, 3)), flowOf(listOf<Int>()), flowOf(listOf(4), listOf(5)))
        val combined = (ParallelSourceMerger(arrayOf<Flow<*>>(*sources)) as Flow<List<Int>>).toList()
        // The library's combine emits once all sources have emitted and again on each later
        // emission; ours must give the same list of outputs, the last being [2, 3] + [] + [5].
        val library = combine(sources.asList()) { lists -> lists.flatMap { it } }.toList()
        assertEquals(library, combined)
        assertEquals(listOf(2, 3, 5), combined.last())
        // The message is the one Kotlin's check gives when its condition is false.
        assertEquals("Check failed.", assertThrows<IllegalStateException> { FailingSource().flow() }.message)
        val emitted = listOf(Value(1), Value(2))
        val mapped = (MappedFlowCollector(flowOf(emitted)) as Flow<List<Value<Int>>>).toList().single()
        assertEquals(emitted, mapped)
        // The mapped result must equal the emitted list yet be a new list.
        assertTrue(mapped !== emitted)
    }

    /** FL-5: the interrupt check throws and keeps the flag; the never-expiring timeout never throws. */
    @Test
    fun fl5InterruptCheckAndNoOpTimeout() {
        // With no interrupt pending, the check returns normally.
        InterruptibleChecker().throwIfReached()
        Thread.currentThread().interrupt()
        try {
            val thrown = assertThrows<InterruptedIOException> { InterruptibleChecker().throwIfReached() }
            assertEquals("interrupted", thrown.message)
            // The flag must still be set after the exception.
            assertTrue(Thread.currentThread().isInterrupted)
            // The shared instance does not throw, even with the flag set.
            InterruptibleChecker.instance.throwIfReached()
        } finally {
            // Clears the flag so it does not leak into later tests on this thread.
            Thread.interrupted()
        }
        val timeout = InterruptibleChecker.instance
        // timeout and deadline return the same instance.
        assertSame(timeout, timeout.timeout(5).deadline(1))
    }

    /** FL-6: each thread sees its own value, whatever order the threads set them in. */
    @Test
    fun fl6PerThreadValue() {
        val local = ThreadIdLocal()
        local.set("main")
        val laterSet = CountDownLatch(1)
        val seen = arrayOfNulls<Any>(3)
        // early reads before setting anything on its own thread, so it sees null even though main
        // set "main"; it waits on the latch until late has set its value, then sets its own.
        val early = thread(start = false) { seen[0] = local.get(); laterSet.await(); local.set("early"); seen[1] = local.get() }
        val late = thread(start = false) { local.set("late"); laterSet.countDown(); seen[2] = local.get() }
        early.start(); late.start(); early.join(); late.join()
        assertEquals(listOf(null, "early", "late"), seen.asList())
        assertEquals("main", local.get())
    }

    /** FL-7: shutdown marks the connection closed before waking one waiter; a cancelled request gets the default. */
    @Test
    fun fl7ShutdownAndDefaultResult() = runBlocking {
        val connection = Connection()
        // Both waiters suspend on the channel; first records closed at the moment it is resumed.
        val first = async(start = CoroutineStart.UNDISPATCHED) { connection.channel.await(); connection.closed }
        val second = async(start = CoroutineStart.UNDISPATCHED) { connection.channel.await() }
        // Shutdown must set closed before resuming a waiter, and resume only one of the two.
        launch(block = ShutdownCoroutine(connection, null) as suspend CoroutineScope.() -> Unit).join()
        assertTrue(first.await())
        assertFalse(second.isCompleted)
        assertTrue(connection.channel.hasWaiters())
        connection.channel.resume("later")
        assertEquals("later", second.await())
        val idle = Connection()
        // Called directly with no continuation, invoke returns Unit without suspending and still
        // marks the connection closed.
        assertSame(Unit, ShutdownCoroutine(idle, null).invoke(this, null))
        assertTrue(idle.closed)
        // On cancellation the lambda gives a pair whose two values are both Unit.
        val default = (TwoArgSuspendLambda(null) as suspend (RequesterCancellationException) -> OutcomePair)(RequesterCancellationException("gone"))
        assertEquals(listOf(Unit, Unit), listOf(default.first.value, default.second.value))
    }
}
