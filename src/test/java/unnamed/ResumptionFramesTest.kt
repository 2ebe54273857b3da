/*
 * Exercises classes that carry a suspended call's state across a suspension. Each is started until
 * it suspends on a deferred, channel, mutex, job or gate, then released, and must finish with the
 * expected result. check does this for every case in one runBlocking loop. call hands a raw
 * Continuation to members that take one as their last parameter. The second test puts
 * ProceedFunction inside a ktor Pipeline interceptor and checks that the steps after proceed run
 * only once the rest of the pipeline has finished.
 */
package unnamed

import com.azefsw.audioconnect.audio.devices.internals.MiniAudioDeviceBackend
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class ResumptionFramesTest {
    /**
     * The caller's continuation is passed unwrapped. If the block returns COROUTINE_SUSPENDED, the
     * caller suspends until resumed; otherwise the returned value is the result at once.
     */
    private suspend fun call(block: (Continuation<Any?>) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn(block)

    /** FL-8: each owner suspends in its frame; the resumption re-enters the owner and completes the caller with its result. */
    @Test
    fun fl8FramesCarrySuspensionAndResumption() = runBlocking {
        suspend fun check(expected: Any?, start: suspend () -> Any?, release: suspend () -> Unit) {
            // UNDISPATCHED runs start on this thread up to its first suspension, so the
            // isCompleted check proves it really suspended. release then resumes it, and await
            // yields the result.
            val caller = async(start = CoroutineStart.UNDISPATCHED) { start() }
            assertFalse(caller.isCompleted)
            release()
            assertEquals(expected, caller.await())
        }
        val value = CompletableDeferred<Any?>()
        // A rendezvous channel: each send suspends until the owner under test receives, and each
        // receive until something is sent.
        val names = Channel<Any?>()
        val source = SuspendSource(value)
        check(42, { source.load() }) { value.complete(42) }
        assertEquals(42, source.loaded)
        check(22L, { OwnerType(names).run(10, 5) }) { names.send(7) }
        val machine = Machine(names)
        check("in", { machine.step() }) { names.send("in") }
        assertEquals(1, machine.steps)
        fun pending() = CompletableDeferred<Any?>()
        pending().let { d -> check("f", { Forwarder().forward(ForwardingState(d)) }) { d.complete("f") } }
        check(listOf("x", "k:y"), { NameListAppender(names).appendNext("k:", mutableListOf<Any?>("x")) }) { names.send("y") }
        pending().let { d -> check("r", { ResultOwner(d).resume() }) { d.complete("r") } }
        val lock = Mutex(locked = true)
        // The mutex starts locked, so switchUiLock must suspend. Unlocking lets it continue and
        // return the captured "v".
        check("v", { call { Coroutines.switchUiLock(CapturedValue(lock, "v"), it) } }) { lock.unlock() }
        pending().let { d -> check(70, { AwaitStep().run(d) }) { d.complete(70) } }
        check(71, { ReceiveStep().run(names) }) { names.send(71) }
        pending().let { d -> check("c", { SuspendCallDelegate(d).execute() }) { d.complete("c") } }
        check(Pair("a", "b"), { ElementPairer(names).pairWithNext("a") }) { names.send("b") }
        val suffix = pending()
        val body: suspend (Any?) -> Any? = { "$it${suffix.await()}" }
        // Cast to Function2 because a one-argument suspend lambda takes the continuation as its
        // second parameter.
        val function = SuspendFunction(body as Function2<*, *, *>)
        check("arg!", { call { SuspendFunction.invoke(function, "arg", it) } }) { suffix.complete("!") }
        assertEquals(1, function.calls)
        // The release does nothing: the task suspends and is resumed without outside help once
        // runBlocking's loop runs again at await.
        check(2, { SuspendingTask(names).execute(TaskInput(listOf(1, 2)), 10) }) {}
        // The task sends each input element on names. The release receives both in order, which
        // unblocks the rendezvous sends.
        check(2, { SuspendingTask(names).run(TaskInput(listOf("a", "b"))) }) {
            assertEquals(listOf("a", "b"), listOf(names.receive(), names.receive()))
        }
        val buffer = ByteBuffer.allocate(6)
        val chunks = Channel<Any?>(1)
        // The decoder suspends until a chunk arrives on chunks, then reports 3. The buffer check
        // shows those three bytes written from index 2 of the six-byte buffer, with the rest left
        // zero.
        check(3, { FrameDecoder().decode(buffer, 0, 2, 5, 0, FrameSource(chunks), null) }) { chunks.send(byteArrayOf(1, 2, 3, 4)) }
        assertArrayEquals(byteArrayOf(0, 0, 1, 2, 3, 0), buffer.array())
        // resume sends "h" on names. Receiving it in the release lets the send finish, and the
        // call completes with Unit.
        check(Unit, { SuspendFunctionHolder(names).resume("h") }) { assertEquals("h", names.receive()) }
        val before = Job()
        val opBuffer = object : SuspendBuffer {}
        // Execution waits for before to complete, then returns the same buffer it was given.
        check(opBuffer, { SuspendingOperation(before).execute(opBuffer) }) { before.complete() }
        val emitter = CountingEmitter()
        val emitted = mutableListOf<Any?>()
        val gate = pending()
        // The collector suspends on gate, so emit stays suspended inside it until the gate
        // completes. Then the value lands and the emitter counts one emission.
        check(Unit, { emitter.emit(FlowCollector<Any?> { gate.await(); emitted += it }, "e") }) { gate.complete(null) }
        assertEquals(listOf<Any?>("e"), emitted)
        assertEquals(1, emitter.emitted)
        val backend = MiniAudioDeviceBackend()
        val captured = byteArrayOf(9)
        // runSuspend waits for a capture sent on backend.captured and returns that same array.
        check(captured, { call { MiniAudioDeviceBackend.runSuspend(backend, it) } }) { backend.captured.send(captured) }
    }

    /** FL-8: ProceedFunction, as `context::proceed`, runs the rest of the pipeline and goes on after it. */
    @Test
    fun fl8ProceedFunction() = runBlocking {
        val phase = PipelinePhase("phase")
        val pipeline = Pipeline<MutableList<Any?>, Unit>(phase)
        val gate = CompletableDeferred<Unit>()
        // The two interceptors share one phase and run in the order they are registered.
        pipeline.intercept(phase) { subject ->
            subject += "before"
            val result = call { ProceedFunction(this).invoke(it) }
            // On the first run, proceed suspends at the second interceptor's gate, and the resumed
            // result is not Unit, so "after" is added. On the second run the gate is already
            // complete, proceed returns Unit directly, and Unit itself is added.
            subject += if (result == Unit) result else "after"
        }
        pipeline.intercept(phase) { subject -> gate.await(); subject += "inner" }
        val steps = mutableListOf<Any?>()
        val run = async(start = CoroutineStart.UNDISPATCHED) { pipeline.execute(Unit, steps) }
        // Only "before" so far: the pipeline is suspended at the gate.
        assertEquals(listOf("before"), steps)
        gate.complete(Unit)
        run.await()
        assertEquals(listOf("before", "inner", "after"), steps)
        assertEquals(listOf("before", "inner", Unit), pipeline.execute(Unit, mutableListOf()))
    }
}
