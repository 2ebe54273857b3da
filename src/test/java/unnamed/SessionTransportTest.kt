/*
 * Drives the RPC transport pieces with in-memory buffers and channels. It covers payload sending
 * through a stub codec, frame parsing from hand-built byte layouts, a credit-counting event
 * channel, failure reporting on a connection, session time limits, flow timeouts and scoped
 * session runs. The frame helper writes the common header, a 32-bit stream id followed by a 16-bit
 * word holding type and flags, and lets each case append its body. reply wraps a single Int in a
 * payload buffer. Each test builds its own connection scope or channel, so the tests share no
 * state.
 */
package unnamed

import java.io.EOFException
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.io.Buffer
import kotlinx.io.readByteArray
import kotlinx.io.readString
import kotlinx.serialization.protobuf.ProtoBuf
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SessionTransportTest {
    /**
     * The frame type is the 16-bit word shifted right by 10 bits, with flags below it. So 0x2000
     * gives 8, 0x2400 gives 9, 0x0C00 gives 3, 0x1000 gives 4, 0x1800 gives 6, 0x0400 gives 1 and
     * 0x4000 gives 16.
     */
    private fun frame(streamId: Int, word: Int, body: Buffer.() -> Unit = {}) =
        Buffer().apply { writeInt(streamId); writeShort(word.toShort()); body() }

    /**
     * Each reply is a bare 4-byte Int with no metadata, and the sender decodes it for the
     * collector.
     */
    private fun reply(n: Int) = PayloadBuffer(Buffer().apply { writeInt(n) })

    /** RPC-2: the payload goes out as data with the session key as header; each reply reaches the collector as an Int. */
    @Test
    fun rpc2PayloadStreamSend() = runBlocking {
        val sent = mutableListOf<PayloadBuffer>()
        // Only the stream sender is used. It records each outgoing payload buffer and answers with
        // two replies, 3 and 5.
        val codec = object : Codec {
            override fun createSender() = error("not used")

            override fun createStreamSender() = StreamSender { sent += it; flowOf(reply(3), reply(5)) }
        }
        val connection = RpcConnection(codec, Session(ProtoBuf, Channel()), CoroutineScope(Job()))
        val received = mutableListOf<Int>()
        PayloadSender(SessionInfo("s1"), Payload(byteArrayOf(1, 2)), connection).send { received += it }
        assertEquals(listOf(3, 5), received)
        // The data part is the protobuf encoding of the payload itself.
        assertArrayEquals(ProtoBuf.encodeToByteArray(Payload.serializer(), Payload(byteArrayOf(1, 2))), sent.single().data.readByteArray())
        // The metadata is a one-byte length, 2 here, followed by the bytes of the session key.
        assertArrayEquals(byteArrayOf(2) + "s1".encodeToByteArray(), sent.single().metadata!!.readByteArray())

        // A 256-character key is longer than a one-byte length can state, so send is refused
        // before anything goes out, and the sent count stays at 1.
        assertThrows<IllegalArgumentException> { PayloadSender(SessionInfo("k".repeat(256)), Payload(byteArrayOf()), connection).send {} }
        assertEquals(1, sent.size)
    }

    /** RPC-3: frames decoded from their bytes; an unknown type or a short buffer is refused. */
    @Test
    fun rpc3FrameDecoding() {
        (FrameParser.parseFrame(frame(5, 0x2000) { writeInt(7) }) as RequestNFrame).let { assertEquals(5 to 7, it.streamId to it.requestN) }
        // A cancel frame (type 9) carries nothing after the header besides the stream id it
        // already holds.
        assertEquals(5, (FrameParser.parseFrame(frame(5, 0x2400)) as CancelFrame).streamId)
        (FrameParser.parseFrame(frame(0, 0x0C80) { writeLong(42); write("ab".encodeToByteArray()) }) as KeepAliveFrame).let {
            // Flag 0x80 sets respond. The body is an 8-byte last position, and whatever bytes
            // remain become the data.
            assertEquals(Triple(true, 42L, "ab"), Triple(it.respond, it.lastPosition, it.data.readString()))
        }
        // request-response with metadata (flag 0x100), then request-stream with its initial request-n
        (FrameParser.parseFrame(frame(1, 0x1100 or 0x40) { writeByte(0); writeShort(3); write("abc".encodeToByteArray()); write("xy".encodeToByteArray()) }) as RequestFrame).let {
            // The metadata length is 24 bits, a zero byte then a 16-bit 3, so "abc" is metadata
            // and the rest, "xy", is data. Flag 0x40 reads as complete and follows stays false.
            assertEquals(listOf(FrameType.RequestResponse, 1, false, true, 0, "abc", "xy"),
                listOf(it.type, it.streamId, it.follows, it.complete, it.initialRequestN, it.payload.metadata!!.readString(), it.payload.data.readString()))
        }
        (FrameParser.parseFrame(frame(3, 0x1800) { writeInt(16); write("d".encodeToByteArray()) }) as RequestFrame).let {
            // Without the metadata flag, the request-stream body is the 32-bit initial request-n,
            // 16, followed directly by the data.
            assertEquals(listOf(FrameType.RequestStream, 16, null, "d"), listOf(it.type, it.initialRequestN, it.payload.metadata, it.payload.data.readString()))
        }
        (FrameParser.parseFrame(frame(0, 0x0400) {
            // The version packs major 1 into the high 16 bits and minor 2 into the low 16 bits.
            // Next come the keep-alive interval and the maximum lifetime.
            writeInt(0x00010002); writeInt(30_000); writeInt(90_000)
            // Each MIME type is a one-byte length followed by its bytes. No resume-token flag is
            // set, so the token stays null and the remaining bytes are the data.
            writeByte(3); write("m/a".encodeToByteArray()); writeByte(3); write("m/b".encodeToByteArray()); write("hi".encodeToByteArray())
        }) as SetupFrame).let {
            assertEquals(listOf(Version(1, 2), 30_000, 90_000, null, "m/a", "m/b", "hi"),
                listOf(it.version, it.keepAliveIntervalMillis, it.maxLifetimeMillis, it.resumeToken, it.metadataMimeType, it.dataMimeType, it.payload.data.readString()))
        }
        assertEquals("Frame type 16 is unknown", assertThrows<IllegalArgumentException> { FrameParser.parseFrame(frame(0, 0x4000)) }.message)
        // Type 0 is refused with IllegalStateException rather than with the unknown-type
        // IllegalArgumentException.
        assertThrows<IllegalStateException> { FrameParser.parseFrame(frame(0, 0x0000)) }
        // Request-n needs four bytes after the header, so a body of only two bytes runs the buffer
        // dry and surfaces as EOFException.
        assertThrows<EOFException> { FrameParser.parseFrame(frame(5, 0x2000) { writeShort(7) }) }
    }

    /** RPC-4: events go downstream in order; 64 credits are handed out when the count drops to 16, and no others. */
    @Test
    fun rpc4CreditBasedEventChannel() = runBlocking {
        val channel = EventChannel()
        val counter = Counter()
        val received = mutableListOf<Event<*>>()
        // Forwarding runs concurrently, handing each event to the collector and updating the
        // counter. Its result is the cause the channel is later closed with.
        val forward = async { channel.forwardTo({ received += it }, counter) }
        val values = List(49) { DataValue(Buffer().apply { writeInt(it) }) }
        // WrappingCollector turns each data value into an event and offers it to the channel with
        // trySend, which does not suspend.
        flowOf(*values.toTypedArray()).collect(WrappingCollector { channel.trySend(it) })
        withTimeout(5.seconds) { while (received.size < 49) yield() }
        assertEquals(values, received.map { it.value })
        // The count of 79 traces as follows: 48 events take 64 down to 16, the refill adds 64 to
        // reach 80, and the 49th event leaves 79.
        assertEquals(79, counter.count)
        // That single grant of 64 is what receive hands back to the upstream side.
        assertEquals(64, channel.receive())
        assertTrue(channel.isOpen)

        val cause = IllegalStateException("closed")
        channel.close(cause)
        // Closing with a cause ends forwarding, and the async result is that same cause instance.
        assertSame(cause, forward.await())
        // After close, receive yields null and the channel reports itself closed.
        assertNull(channel.receive())
        assertFalse(channel.isOpen)
        val late = EventWrapper(DataValue(Buffer().apply { writeInt(1) }))
        // An event offered after close is not delivered, and its data buffer ends up empty.
        channel.trySend(late)
        assertTrue(late.value.data.exhausted())

        val list = listOf(Value(1), Value("a"))
        var seen: List<Value<*>>? = null
        // ListEmitter hands the callback a copy, equal to the emitted list but not the same
        // instance.
        ListEmitter { seen = it }.emit(list)
        assertEquals(list, seen)
        assertNotSame(list, seen)
    }

    /** RPC-5: a failure is reported to the peer as an error frame and the connection is cancelled with it as cause. */
    @Test
    fun rpc5ConnectionFailure() = runBlocking {
        // Unlimited capacity lets the error frame be written without any reader waiting on the
        // channel.
        val outbound = Channel<Buffer>(Channel.UNLIMITED)
        val connection = CoroutineScope(Job())
        RpcConnection(object : Codec {
            override fun createSender() = error("not used")

            override fun createStreamSender() = error("not used")
        }, Session(ProtoBuf, outbound), connection).handleFailure(EOFException("reset"))
        // Joining waits until the cancellation caused by the failure has completed, before the
        // outbound frame is read.
        connection.coroutineContext.job.join()
        (FrameParser.parseFrame(outbound.receive()) as ErrorFrame).let { assertEquals(Triple(0, 0x101, "reset"), Triple(it.streamId, it.errorCode, it.message)) }
        // invokeOnCompletion on a job that has already finished runs the handler at once with the
        // final cause. The sequence then walks from the outer error down to the original one.
        var completion: Throwable? = null
        connection.coroutineContext.job.invokeOnCompletion { completion = it }
        val cause = generateSequence(completion) { it.cause }.toList()
        assertEquals("Connection failed", cause.first().message)
        assertTrue(cause.last() is EOFException)

        // A connection cancelled already reports nothing.
        val closed = CoroutineScope(Job())
        // The handler runs inside the scope it watches, and yield lets it start before that scope
        // is cancelled.
        val handler = closed.launch { ConnectionFailureHandler(closed, Session(ProtoBuf, outbound)).handle() }
        yield()
        closed.coroutineContext.job.cancel()
        handler.join()
        // Cancelling the scope itself leaves the outbound channel without an error frame.
        assertTrue(outbound.isEmpty)
    }

    /** RPC-6: a time limit in the past stops the session at once with the reason its kind maps to. */
    @Test
    fun rpc6SessionTimeLimit() = runBlocking {
        // Both instants lie in the past, 60 and 1 seconds ago, so the limit has already run out
        // when it is checked.
        val start = Clock.System.now() - 60.seconds
        val end = Clock.System.now() - 1.seconds
        val cases = listOf(
            Triple(SenderReason, SenderLimit, DisconnectReason.MobileUnlimitedDuration),
            Triple(MultiReason, MultiLimit, DisconnectReason.UnlimitedSession),
            Triple(FeatureReason("eq"), FeatureLimit("eq"), DisconnectReason.Config),
        )
        // Each reason kind maps to one limit kind in the request and to one disconnect reason when
        // the limit is reached.
        for ((reason, limit, stopReason) in cases) {
            val stops = mutableListOf<Pair<DisconnectReason, kotlin.time.Duration>>()
            // The stop callback records the reason and duration it receives, so no real session is
            // ended.
            val policy = SessionPolicy({ r, d -> stops += r to d }, VendorInfo("v"), start, end, reason)
            assertEquals(TimeLimitRequest(start, end, limit), policy.toRequest())
            // withTimeout makes the test fail if checkTimeLimit waits instead of stopping at once.
            withTimeout(1.seconds) { policy.checkTimeLimit() }
            // Each case stops exactly once, with its mapped reason and a duration of 2 seconds.
            assertEquals(listOf(stopReason to 2.seconds), stops)
        }
    }

    /** RPC-7: collection past the timeout throws, within it completes; a block runs in a scope built from the session. */
    @Test
    fun rpc7TimeoutAndSessionScope() = runBlocking {
        // The inner runBlocking turns the timeout into an exception that assertThrows can catch. A
        // setting of 50 is shorter than the flow's 10-second delay.
        assertThrows<TimeoutCancellationException> {
            runBlocking { FlowTimeout(TimeoutOwner(TimeoutSettings(50)), flow<Int> { delay(10.seconds) }).run() }
        }
        var collected = 0
        // With a setting of 5_000 the flow body runs once and the collection completes normally.
        FlowTimeout(TimeoutOwner(TimeoutSettings(5_000)), flow { collected++; emit(1) }).run()
        assertEquals(1, collected)

        val session = CoroutineScope(Job() + CoroutineName("session"))
        var seen: Scope? = null
        // The block runs with the new Scope as its receiver and is captured here for inspection.
        SessionRunner({ seen = this }, ScopeConfig("player")).run(session)
        // The scope keeps the session context as its parent and takes its name from ScopeConfig.
        // It reuses the session's Job rather than creating a child Job.
        assertSame(session.coroutineContext, seen!!.parent)
        assertEquals(CoroutineName("player"), seen!!.coroutineContext[CoroutineName])
        assertSame(session.coroutineContext.job, seen!!.coroutineContext.job)
    }
}
