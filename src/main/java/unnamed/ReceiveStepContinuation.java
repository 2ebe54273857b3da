package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries a suspended ReceiveStep.run call across suspension; when resumed it stores the outcome
 * and calls run again, passing itself.
 */
public final class ReceiveStepContinuation extends ContinuationImpl {
	public int flags;
	public Object result;
	public final ReceiveStep owner;

	public ReceiveStepContinuation(final ReceiveStep owner, final Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Sets the sign bit of flags; nothing here clears it again, so it stays set for every
		// later resumption.
		this.flags |= Integer.MIN_VALUE;
		return this.owner.run(null, this);
	}
}
