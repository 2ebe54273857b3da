package unnamed;

import kotlinx.coroutines.Deferred;

/**
 * A value on its way that a Forwarder passes on once it is there.
 */
public final class ForwardingState {
    public final Deferred value;

    public ForwardingState(Deferred value) {
        this.value = value;
    }
}
