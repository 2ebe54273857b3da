/*
 * Receives one byte chunk from the source's chunks channel and copies its head into the buffer
 * between position and limit. It returns the number of bytes copied. The call runs as a resumable
 * state machine: buffer, position and limit are saved in a SuspendStateMachine before receive may
 * suspend, then restored from it on resumption. The flags, mark and owner parameters are not read.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Fills frame buffers from a source.
 */
public final class FrameDecoder {
    /**
     * Takes the next chunk of the source and puts as much of it as fits between position and limit
     * into the buffer; returns how many bytes were put.
     */
    public final Object decode(ByteBuffer buffer, int flags, int position, int limit, int mark, FrameSource source, FrameOwner owner, Continuation continuation) {
        SuspendStateMachine frame;
        if (continuation instanceof SuspendStateMachine && (((SuspendStateMachine) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateMachine) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStateMachine(this, continuation);
        }
        Object result = frame.result;
        switch (frame.labelBits) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.buffer = buffer;
                frame.position = position;
                frame.limit = limit;
                frame.labelBits = 1;
                result = source.chunks.receive(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                limit = frame.limit;
                position = frame.position;
                buffer = frame.buffer;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        byte[] chunk = (byte[]) result;
        // Bytes past limit minus position are dropped; for example, a 10-byte chunk with position
        // 4 and limit 10 copies 6.
        int length = Math.min(chunk.length, limit - position);
        // This absolute put leaves the buffer's own position unchanged.
        buffer.put(position, chunk, 0, length);
        return Integer.valueOf(length);
    }
}
