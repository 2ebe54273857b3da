/*
 * Checks RpcClient's six invoke methods over an RpcConnection built from a fake Codec, a ProtoBuf
 * Session and a scope. The fake sender records each payload and answers with a copy of its data,
 * so each reply decodes as the route's response. Request bytes and route names are read from the
 * recorded payloads. Injected failures then show that an IllegalStateException leaves the
 * connection scope active with nothing sent. An IOException instead cancels the scope and sends an
 * ErrorFrame on the outbound channel.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.io.Buffer
import kotlinx.io.readByteArray
import kotlinx.serialization.protobuf.ProtoBuf
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RpcClientTest {
    /** RPC-1: each call sends its encoded request then its route path, and returns the decoded reply; retryable failures are reported. */
    @Test
    fun rpc1CallsThroughConnection() = runBlocking {
        val sent = mutableListOf<PayloadBuffer>()
        // Set later so the sender throws that exact exception.
        var failure: Throwable? = null
        val codec = object : Codec {
            // The peer answers each request with its own message, which decodes as the route's response.
            override fun createSender() = RequestSender { payload ->
                failure?.let { throw it }
                sent += payload
                // The reply gets a copy, so decoding it does not drain the recorded payload that
                // is read later.
                PayloadBuffer(payload.data.copy())
            }

            // error throws IllegalStateException if stream sending is asked for.
            override fun createStreamSender() = error("not used")
        }
        // Unlimited capacity, so the session never suspends writing; the test reads the channel
        // only after the failure.
        val outbound = Channel<Buffer>(Channel.UNLIMITED)
        val scope = CoroutineScope(Job())
        val client = RpcClient(RpcConnection(codec, Session(ProtoBuf, outbound), scope))
        // Each response carries the request's text because the echoed bytes decode as the response
        // type.
        assertEquals(
            listOf(QueryResponse("q"), LookupResponse("l"), SubmitResponse("s"), SyncResponse("y"), UpdateResponse("u"), StatusResponse("t")),
            listOf(
                client.invokeQuery(QueryRequest("q")),
                client.invokeLookup(LookupRequest("l")),
                client.invokeSubmit(SubmitRequest("s")),
                client.invokeSync(SyncRequest("y")),
                client.invokeUpdate(Envelope.DEFAULT_INSTANCE, UpdateRequest("u")),
                client.invokeStatus(Envelope.DEFAULT_INSTANCE, StatusRequest("t")),
            ),
        )
        assertArrayEquals(ProtoBuf.encodeToByteArray(QueryRequest.serializer(), QueryRequest("q")), sent[0].data.readByteArray())
        // Metadata starts with a length byte followed by the route name. For "query", the first
        // byte is 5 and bytes 1 to 5 spell the name.
        assertEquals(
            listOf("query", "lookup", "submit", "sync", "update", "status"),
            sent.map { it.metadata!!.readByteArray().let { tag -> String(tag, 1, tag[0].toInt()) } },
        )

        failure = IllegalStateException("refused")
        // The IllegalStateException reaches the caller unchanged, and afterwards the scope stays
        // active with nothing written to outbound.
        assertSame(failure, assertThrows<IllegalStateException> { runBlocking { client.invokeQuery(QueryRequest("q")) } })
        assertTrue(scope.isActive && outbound.isEmpty)

        failure = IOException("reset")
        assertSame(failure, assertThrows<IOException> { runBlocking { client.invokeSync(SyncRequest("y")) } })
        // join returns only once the scope's job has completed, so the IOException must have ended
        // the connection scope.
        scope.coroutineContext.job.join()
        // The ErrorFrame written to outbound carries the exception's message.
        assertEquals("reset", (FrameParser.parseFrame(outbound.receive()) as ErrorFrame).message)
        assertFalse(scope.isActive)
    }
}
