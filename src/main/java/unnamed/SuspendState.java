/*
 * Holds the locals of SuspendingTask.run across suspensions, one field per saved value, along with
 * the delivered result and the resume position in state. On resumption invokeSuspend stores the
 * result, sets the sign bit of state and calls run again, passing null and this object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of SuspendingTask.run.
 */
public final class SuspendState extends ContinuationImpl {
    public SuspendingTask instance;
    public ReaderHandle reader;
    public String prefix;
    public TokenValue token;
    public NodeValue first;
    public NodeValue second;
    public Collection items;
    public Iterator iterator;
    public Object element;
    public int start;
    public int limit;
    public int end;
    public int index;
    public int count;
    public Object result;
    public final SuspendingTask owner;
    public int state;

    public SuspendState(SuspendingTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
