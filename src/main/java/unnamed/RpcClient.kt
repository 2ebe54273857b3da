/*
 * Sends typed requests over a shared RpcConnection and decodes the typed replies. Each invoke
 * method follows the same path: take the connection's codec and session, open a sender, encode the
 * request with its serializer, write the encoded payload and then the UTF-8 route path into a
 * PayloadBuffer, send it, read the whole reply body and decode it with the matching response
 * serializer. Any failure is rethrown to the caller, and retryable ones are first reported to the
 * connection through handleFailure.
 */
package unnamed

import kotlin.text.Charsets.UTF_8
import kotlinx.io.readByteArray

public class RpcClient(
    public val connection: RpcConnection
) {
    /**
     * The try spans every step, so errors from encoding, buffer writing, sending, reading or
     * decoding all reach the catch below.
     */
    public suspend fun invokeQuery(request: QueryRequest): Response = try {
        val codec = connection.codec
        // Codec and session are read from the connection once, so the request is encoded and the
        // reply decoded with the same session object.
        val session = connection.session

        // A new sender is created for each call rather than kept on the client.
        val sender = codec.createSender()
        val payload = session.encode(QueryRequest.serializer(), request)

        val path = QueryRoute.path()

        // The two writes run in this order, so the encoded request comes before the route path
        // bytes in the built buffer.
        val payloadBytes: PayloadBuffer = run {
            val buffer = PayloadBuffer()
            try {
                FrameWriter.write(buffer, payload)
                PathWriter.write(buffer, UTF_8.encode(path))
                // On success the built buffer is the block's value and goes to sender.send. It is
                // closed here only when writing fails.
                buffer.build()
            } catch (writeError: Throwable) {
                // release the buffer if writing fails
                buffer.close()
                // Rethrowing after close lets the outer catch see the original write error.
                throw writeError
            }
        }

        val reply = sender.send(payloadBytes)
        // readByteArray with no size reads the reply body until it is exhausted, so the whole
        // response is held in memory before decoding.
        val responsePayload = reply.data.readByteArray()

        session.decode(QueryResponse.serializer(), responsePayload)
    } catch (error: Throwable) {
        // Only retryable errors are reported to the connection, and others pass straight through.
        // The original error is rethrown in both cases, so no value is returned after a failure.
        // If handleFailure itself throws, that exception replaces this one.
        if (error.isRetryable()) {
            connection.handleFailure(error)
        }
        throw error
    }

    /**
     * Same steps as invokeQuery, using the lookup serializers and the LookupRoute path.
     */
    public suspend fun invokeLookup(request: LookupRequest): Response = try {
        val codec = connection.codec
        val session = connection.session

        val sender = codec.createSender()
        val payload = session.encode(LookupRequest.serializer(), request)

        val path = LookupRoute.path()

        val payloadBytes: PayloadBuffer = run {
            val buffer = PayloadBuffer()
            try {
                FrameWriter.write(buffer, payload)
                PathWriter.write(buffer, UTF_8.encode(path))
                buffer.build()
            } catch (writeError: Throwable) {
                // release the buffer if writing fails
                buffer.close()
                throw writeError
            }
        }

        val reply = sender.send(payloadBytes)
        val responsePayload = reply.data.readByteArray()

        session.decode(LookupResponse.serializer(), responsePayload)
    } catch (error: Throwable) {
        if (error.isRetryable()) {
            connection.handleFailure(error)
        }
        throw error
    }

    /**
     * Same steps as invokeQuery, using the submit serializers and the SubmitRoute path.
     */
    public suspend fun invokeSubmit(request: SubmitRequest): Response = try {
        val codec = connection.codec
        val session = connection.session

        val sender = codec.createSender()
        val payload = session.encode(SubmitRequest.serializer(), request)

        val path = SubmitRoute.path()

        val payloadBytes: PayloadBuffer = run {
            val buffer = PayloadBuffer()
            try {
                FrameWriter.write(buffer, payload)
                PathWriter.write(buffer, UTF_8.encode(path))
                buffer.build()
            } catch (writeError: Throwable) {
                // release the buffer if writing fails
                buffer.close()
                throw writeError
            }
        }

        val reply = sender.send(payloadBytes)
        val responsePayload = reply.data.readByteArray()

        session.decode(SubmitResponse.serializer(), responsePayload)
    } catch (error: Throwable) {
        if (error.isRetryable()) {
            connection.handleFailure(error)
        }
        throw error
    }

    /**
     * Same steps as invokeQuery, using the sync serializers and the SyncRoute path.
     */
    public suspend fun invokeSync(request: SyncRequest): Response = try {
        val codec = connection.codec
        val session = connection.session

        val sender = codec.createSender()
        val payload = session.encode(SyncRequest.serializer(), request)

        val path = SyncRoute.path()

        val payloadBytes: PayloadBuffer = run {
            val buffer = PayloadBuffer()
            try {
                FrameWriter.write(buffer, payload)
                PathWriter.write(buffer, UTF_8.encode(path))
                buffer.build()
            } catch (writeError: Throwable) {
                // release the buffer if writing fails
                buffer.close()
                throw writeError
            }
        }

        val reply = sender.send(payloadBytes)
        val responsePayload = reply.data.readByteArray()

        session.decode(SyncResponse.serializer(), responsePayload)
    } catch (error: Throwable) {
        if (error.isRetryable()) {
            connection.handleFailure(error)
        }
        throw error
    }

    /**
     * Same steps as invokeQuery, using the update serializers and the UpdateRoute path.
     */
    public suspend fun invokeUpdate(
        envelope: Envelope,
        request: UpdateRequest
    ): Response = try {
        val codec = connection.codec
        val session = connection.session

        val sender = codec.createSender()
        val payload = session.encode(UpdateRequest.serializer(), request)

        val path = UpdateRoute.path()

        val payloadBytes: PayloadBuffer = run {
            val buffer = PayloadBuffer()
            try {
                FrameWriter.write(buffer, payload)
                PathWriter.write(buffer, UTF_8.encode(path))
                buffer.build()
            } catch (writeError: Throwable) {
                // release the buffer if writing fails
                buffer.close()
                throw writeError
            }
        }

        val reply = sender.send(payloadBytes)
        val responsePayload = reply.data.readByteArray()

        session.decode(UpdateResponse.serializer(), responsePayload)
    } catch (error: Throwable) {
        if (error.isRetryable()) {
            connection.handleFailure(error)
        }
        throw error
    }

    /**
     * Same steps as invokeQuery, using the status serializers and the StatusRoute path.
     */
    public suspend fun invokeStatus(
        envelope: Envelope,
        request: StatusRequest
    ): Response = try {
        val codec = connection.codec
        val session = connection.session

        val sender = codec.createSender()
        val payload = session.encode(StatusRequest.serializer(), request)

        val path = StatusRoute.path()

        val payloadBytes: PayloadBuffer = run {
            val buffer = PayloadBuffer()
            try {
                FrameWriter.write(buffer, payload)
                PathWriter.write(buffer, UTF_8.encode(path))
                buffer.build()
            } catch (writeError: Throwable) {
                // release the buffer if writing fails
                buffer.close()
                throw writeError
            }
        }

        val reply = sender.send(payloadBytes)
        val responsePayload = reply.data.readByteArray()

        // The serializer passed here picks the response type, and any exception decode throws
        // reaches the catch below.
        session.decode(StatusResponse.serializer(), responsePayload)
    } catch (error: Throwable) {
        if (error.isRetryable()) {
            connection.handleFailure(error)
        }
        throw error
    }
}
