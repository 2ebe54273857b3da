// Stand-in for the program's native miniaudio device backend (a JNI library driving the machine's
// sound devices), which this machine lacks. It keeps the capture side in-process: buffers sent into
// `captured` are what runSuspend hands back, in order. No device or native code is touched.
package com.azefsw.audioconnect.audio.devices.internals;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;
import unnamed.MiniAudioContinuation;

public final class MiniAudioDeviceBackend {
    public final Channel captured = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);

    /**
     * Waits for the next captured buffer and returns it.
     */
    public static final Object runSuspend(MiniAudioDeviceBackend backend, Continuation continuation) {
        MiniAudioContinuation frame;
        if (continuation instanceof MiniAudioContinuation && (((MiniAudioContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (MiniAudioContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new MiniAudioContinuation(backend, continuation);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.state = 1;
                result = backend.captured.receive(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
