package unnamed;

public final class ResultContinuation extends ContinuationFrame {

	public CapturedValue captured;

	public Object result;

	public int label;

	public ResultContinuation(ContinuationFrame completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit to mark resumption, then re-enters switchUiLock with this frame.
		this.label |= -2147483648;
		return Coroutines.switchUiLock(null, this);
	}
}
