package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for NameListAppender.appendNext. The sign bit set on label marks a resumed call.
 */
public final class ListSuspendState extends ContinuationImpl {
    public String L$0;
    public List L$1;
    public Object result;
    public final NameListAppender this$0;
    public int label;

    public ListSuspendState(NameListAppender owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.appendNext(null, null, this);
    }
}
