package unnamed;

import java.awt.Point;

import androidx.compose.ui.unit.Density;

/**
 * Where a text field's layout sits on screen: the density it was laid out in (pixels per AWT
 * point) and its origin in screen coordinates.
 */
public interface TextLayoutProvider {
    Density getLayoutSize();

    Point getOrigin();
}
