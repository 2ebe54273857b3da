/*
 * Compose DisposableEffect result. On dispose it takes the current Listener from a MutableState,
 * emits a DisposeEvent for it to the optional handler, then clears the state.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class ListenerDisposable implements DisposableEffectResult {
    public final MutableState state;
    public final EventHandler onDispose;

    public ListenerDisposable(MutableState state, EventHandler onDispose) {
        this.state = state;
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        Listener value;
        // An empty state emits nothing. Because the state is cleared at the end, a second dispose
        // finds null and emits no second event.
        if ((value = (Listener) this.state.getValue()) == null) return;

        DisposeEvent event = new DisposeEvent(value);
        EventHandler handler;
        if ((handler = this.onDispose) != null) {
            handler.tryEmit(event);
        }

        // The state is cleared whether or not a handler was present.
        this.state.setValue(null);
    }
}
