/*
 * Appends names received from a channel to a caller's list. appendNext is a suspend state machine:
 * the frame holds the prefix and list while receive suspends, and the append happens only once a
 * name arrives.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Appends the names it receives to lists.
 */
public final class NameListAppender {
    public final ReceiveChannel names;

    public NameListAppender(ReceiveChannel names) {
        this.names = names;
    }

    /**
     * Takes the next name, appends it with the prefix to items and returns items.
     */
    public final Object appendNext(String prefix, List items, Continuation continuation) {
        ListSuspendState frame;
        // A frame whose label has the sign bit set is being resumed; clearing the bit reuses it,
        // otherwise a fresh frame wraps the caller's continuation.
        if (continuation instanceof ListSuspendState && (((ListSuspendState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ListSuspendState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ListSuspendState(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Locals do not survive a suspension, so prefix and items are stored in the frame
                // and restored in case 1.
                frame.prefix = prefix;
                frame.items = items;
                frame.label = 1;
                result = this.names.receive(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                items = frame.items;
                prefix = frame.prefix;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Example: prefix "user-" and received "ann" append "user-ann"; string concatenation turns
        // a null received value into "user-null".
        items.add(prefix + result);
        return items;
    }
}
