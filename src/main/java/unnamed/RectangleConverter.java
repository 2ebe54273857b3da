package unnamed;

import java.awt.Rectangle;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.Density;

public final class RectangleConverter {
    private RectangleConverter() {
    }

    /**
     * A rectangle in pixels as an AWT rectangle in points (pixels divided by the density).
     */
    public static Rectangle toRectangle(Rect rect, Density density) {
        float scale = density.getDensity();
        return new Rectangle((int) (rect.getLeft() / scale), (int) (rect.getTop() / scale),
                (int) (rect.getWidth() / scale), (int) (rect.getHeight() / scale));
    }
}
