package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * An interaction that has started and not yet ended.
 */
public class Listener implements Interaction {
}
