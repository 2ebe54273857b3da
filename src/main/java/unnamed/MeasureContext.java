package unnamed;

import java.util.Map;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

/**
 * What a measuring node measures in: the density, the layout direction, and the layout result
 * factory.
 */
public final class MeasureContext implements Density {
    public final float density;
    public final float fontScale;
    public final LayoutDirection layoutDirection;

    public MeasureContext(float density, float fontScale, LayoutDirection layoutDirection) {
        this.density = density;
        this.fontScale = fontScale;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    public final float dpToPx(float dp) {
        return dp * this.density;
    }

    public final float pxToDp(float px) {
        return px / this.density;
    }

    /**
     * Infinite sizes round to Integer.MAX_VALUE, every other size to the nearest pixel (NaN to 0).
     */
    public final int roundToPx(float dp) {
        float px = dpToPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    public final LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return new LayoutResult(width, height, alignmentLines, this.layoutDirection, placementBlock);
    }
}
