package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {

    public final OwnerType owner;
    public Object result;
    public int label;
    public long position;

    public ContinuationWrapper(OwnerType owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit marks this as a resumed call, so run continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.run(0L, 0L, this);
    }
}
