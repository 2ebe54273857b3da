package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public ElementCollector collector;
    public ElementCursor cursor;
    public Object element;
    public ElementCursor next;
    public int anchor;
    public int pending;

    public Object result;
    public final ElementPairer owner;
    public int label;

    public SuspendContinuation(ElementPairer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the top bit of label before handing this continuation back
        // to owner.pairWithNext.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pairWithNext(null, this);
    }
}
