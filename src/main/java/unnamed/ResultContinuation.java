/*
 * Continuation frame that keeps a captured value across suspension. On resumption it stores the
 * result, flags label, and re-enters Coroutines.switchUiLock with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

	public CapturedValue captured;

	public Object result;

	public int label;

	public ResultContinuation(Continuation completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit on label marks this re-entry as a resumption of the same frame.
		this.label |= Integer.MIN_VALUE;
		return Coroutines.switchUiLock(null, this);
	}
}
