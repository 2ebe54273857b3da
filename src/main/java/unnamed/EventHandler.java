/*
 * InteractionSource that also accepts interactions: emit suspends through its continuation, and
 * tryEmit returns a boolean without suspending.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Stable;

import kotlin.coroutines.Continuation;

@Stable
public interface EventHandler extends InteractionSource {
    Object emit(Interaction event, Continuation continuation);

    boolean tryEmit(Interaction event);
}
