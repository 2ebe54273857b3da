/*
 * Pairs an element with the next one received from a channel, as a hand-written coroutine state
 * machine: the frame saves the element across the suspending receive, and the pair is built once
 * the value arrives.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Pairs elements with the ones that follow them in a channel.
 */
public final class ElementPairer {
    public final ReceiveChannel next;

    public ElementPairer(ReceiveChannel next) {
        this.next = next;
    }

    /**
     * Takes the next element and returns it paired after the given one.
     */
    public final Object pairWithNext(Object element, Continuation continuation) {
        SuspendContinuation frame;
        // A frame whose label has the sign bit set is being resumed, so it is reused and the bit
        // cleared; any other continuation belongs to the caller and is wrapped in a new frame.
        if (continuation instanceof SuspendContinuation && (((SuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.element = element;
                frame.label = 1;
                // On COROUTINE_SUSPENDED the call returns at once; the resumed frame re-enters
                // with label 1.
                result = this.next.receive(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                // The element argument is not valid on resume, so it is restored from the frame.
                element = frame.element;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return new Pair(element, result);
    }
}
