package unnamed;

import androidx.compose.runtime.Stable;

/**
 * Shows and hides the software keyboard.
 */
@Stable
public interface KeyboardController {
    public void show();
    public void hide();
}
