/*
 * Read-only StateFlow view. value, replay cache and collection all pass straight to the wrapped
 * StateFlow, and fuse decides whether an operator needs a channel-backed wrapper.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class ReadOnlyState implements StateFlow, Flow, FusibleFlow {

    public final StateFlow delegate;

    public ReadOnlyState(StateFlow source) {
        this.delegate = source;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // For the listed pairs, such as capacity 0 with overflow 1, fusing returns this view
        // unchanged. Every other pair is wrapped in a ChannelFlowOperatorImpl.
        if (((capacity >= 0 && capacity < 2) || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST || (capacity == Channel.RENDEZVOUS || capacity == Channel.OPTIONAL_CHANNEL) && onBufferOverflow == BufferOverflow.SUSPEND) {
            // When this view is returned, the context argument is dropped, so a flowOn context has
            // no effect for these pairs. Example: capacity 1 with DROP_OLDEST returns this, while
            // capacity 64 with DROP_OLDEST is wrapped.
            return this;
        }

        // The wrapper collects this view through a channel built with the requested context,
        // capacity and overflow policy.
        return new ChannelFlowOperatorImpl(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final List getReplayCache() {
        return delegate.getReplayCache();
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Collection is passed straight to the wrapped StateFlow, so collectors see the same
        // values as its own collectors.
        return delegate.collect(collector, continuation);
    }
}
