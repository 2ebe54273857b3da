/*
 * Holds the locals of a suspended appendNext call so the call can continue after it resumes.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for NameListAppender.appendNext. The sign bit set on label marks a resumed call.
 */
public final class ListSuspendState extends ContinuationImpl {
    public String prefix;
    public List items;
    public Object result;
    public final NameListAppender owner;
    public int label;

    public ListSuspendState(NameListAppender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Stores the resume result first, then re-enters appendNext with null for both arguments
        // and this object as the continuation.
        return this.owner.appendNext(null, null, this);
    }
}
