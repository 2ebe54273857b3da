/*
 * Keeps the state of a suspended coroutine that Machine.step drives. Between resumptions it holds
 * Step values, a Lock, an Accumulator, several saved integer counters and the last resumed result.
 * label stores where execution resumes. Each resumption stores the result and sets a flag bit in
 * label, then calls step again with this same frame.
 */
package unnamed;

import java.util.concurrent.locks.Lock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine extends ContinuationImpl
{
    public final Machine machine;
    public arrow.core.raise.Step callback;
    public Accumulator failures;
    public arrow.core.raise.Step match;
    public Lock lock;
    public arrow.core.raise.Step partialArgs;
    public arrow.core.raise.Step partialResult;
    public arrow.core.raise.Step prefixResult;
    public arrow.core.raise.Step strategy;
    public int savedCount;
    public int savedIndex;
    public int savedSize;
    public int savedOffset;
    public int savedFlags;
    public Object result;
    public int label;
    
    public CoroutineStateMachine(final Machine machine, final Continuation completion) {
        super(completion);
        this.machine = machine;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this entry as a resumption before control goes back into
        // Machine.step with the same frame.
        this.label |= Integer.MIN_VALUE;
        return this.machine.step(this);
    }
}
