/*
 * Compose modifier helpers that clip content either to a given shape or to the layout bounds.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public abstract class StyleResets {
    public static final Modifier resetStyle(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static final Modifier resetStyle(Modifier modifier) {
        return ClipKt.clipToBounds(modifier);
    }
}
