package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places measured children inside a parent of the given width.
 */
public final class PlacementContext {
    public final int parentWidth;
    public final LayoutDirection layoutDirection;

    public PlacementContext(int parentWidth, LayoutDirection layoutDirection) {
        this.parentWidth = parentWidth;
        this.layoutDirection = layoutDirection;
    }

    public final void place(PlaceableItem placeable, int x, int y, float zIndex) {
        placeable.placeAt(x, y, zIndex);
    }

    /**
     * In right-to-left layouts x is measured from the parent's right edge.
     */
    public final void placeRelative(PlaceableItem placeable, int x, int y) {
        if (this.layoutDirection == LayoutDirection.Rtl) {
            placeable.placeAt(this.parentWidth - placeable.width - x, y, 0.0f);
        } else {
            placeable.placeAt(x, y, 0.0f);
        }
    }
}
