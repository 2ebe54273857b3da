package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Ends the listener's interaction because its owner left.
 */
public final class DisposeEvent implements Interaction {
    public final Listener listener;

    public DisposeEvent(Listener listener) {
        this.listener = listener;
    }
}
