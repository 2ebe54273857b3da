package unnamed;

public final class SuspendCall extends g42 {
    public Object result;
    public final SuspendingOperation delegate;
    public int label;

    public SuspendCall(SuspendingOperation operation, g42 continuation) {
        super(continuation);
        this.delegate = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Hands itself over so the delegate can read result and the flagged label.
        return this.delegate.execute(this);
    }
}
