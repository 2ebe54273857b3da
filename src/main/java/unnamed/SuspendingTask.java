/*
 * Two suspending routines over a TaskInput's items, each keeping its progress in its own frame
 * type. execute delays, then reports the item count; run sends each item to the output channel
 * and, whenever a send suspends, saves the iterator, the count and the instance so the resumed
 * call continues with the next item.
 */
package unnamed;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Hands the items of its inputs to a channel.
 */
public final class SuspendingTask {
    public final SendChannel output;

    public SuspendingTask(SendChannel output) {
        this.output = output;
    }

    /**
     * Waits the given time, then returns how many items the input has.
     */
    public final Object execute(TaskInput input, long delayMillis, Continuation continuation) {
        SuspendLambdaState frame;
        if (continuation instanceof SuspendLambdaState && (((SuspendLambdaState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendLambdaState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendLambdaState(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The input is saved before the delay because a resumed call reads it back from
                // the frame at case 1.
                frame.spilledInput = input;
                frame.label = 1;
                if (DelayKt.delay(delayMillis, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                input = frame.spilledInput;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The size is read after the delay, so it is whatever the collection holds then; an empty
        // collection gives 0.
        return Integer.valueOf(input.items.size());
    }

    /**
     * Sends every item of the input to the output in order; returns how many were sent.
     */
    public final Object run(TaskInput input, Continuation continuation) {
        SuspendState frame;
        if (continuation instanceof SuspendState && (((SuspendState) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendState) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendState(this, continuation);
        }
        Object result = frame.result;
        SuspendingTask self;
        Iterator iterator;
        int count;
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                self = this;
                iterator = input.items.iterator();
                count = 0;
                break;
            case 1:
                count = frame.count;
                iterator = frame.iterator;
                self = frame.instance;
                ResultKt.throwOnFailure(result);
                // Resuming at state 1 means the send that suspended has completed, so that item is
                // counted here before the loop goes on.
                count++;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // State is stored before every send. With three items where the second send suspends,
            // count 1 is saved, the resume raises it to 2, and the third send makes 3.
            frame.instance = self;
            frame.iterator = iterator;
            frame.count = count;
            frame.state = 1;
            if (self.output.send(element, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            count++;
        }
        // An input with no items returns 0 without sending anything.
        return Integer.valueOf(count);
    }
}
