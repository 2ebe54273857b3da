/*
 * Continuation frame for a suspending MiniAudioDeviceBackend operation. On each resumption it
 * stores the result, flags state, and re-enters MiniAudioDeviceBackend.runSuspend with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.azefsw.audioconnect.audio.devices.internals.MiniAudioDeviceBackend;

public final class MiniAudioContinuation extends ContinuationImpl {

	public Object result;

	public int state;

	public final MiniAudioDeviceBackend backend;

	public MiniAudioContinuation(MiniAudioDeviceBackend backend, Continuation completion) {

		super(completion);
		this.backend = backend;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks the frame as resumed before control goes back into
		// runSuspend.
		this.state |= Integer.MIN_VALUE;
		return MiniAudioDeviceBackend.runSuspend(this.backend, this);
	}
}
