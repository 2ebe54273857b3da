package unnamed;

/**
 * Read-only view whose value and collection are delegated to the wrapped source.
 */
public final class ReadOnlyState implements StateValue, Flow, StateReadable {

    public final StateValue delegate;

    public ReadOnlyState(StateValueSource source) {
        this.delegate = source;
    }

    @Override
    public final Flow fuse(NetworkClient context, int capacity, int onBufferOverflow) {
        // For the listed pairs, such as capacity 0 with overflow 1, fusing returns this view
        // unchanged. Every other pair is wrapped in a BufferedFlow.
        if (((capacity >= 0 && capacity < 2) || capacity == -2) && onBufferOverflow == 2 || (capacity == 0 || capacity == -3) && onBufferOverflow == 1) {
            return this;
        }

        return new BufferedFlow(capacity, onBufferOverflow, context, this);
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }
}
