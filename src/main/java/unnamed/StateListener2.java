package unnamed;

import androidx.compose.runtime.Stable;

/**
 * Callbacks for entering and leaving the active state.
 */
@Stable
public interface StateListener2 {
    public void onActive();
    public void onInactive();
}
