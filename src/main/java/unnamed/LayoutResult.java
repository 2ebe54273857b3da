/*
 * Holds a measured node's width, height, alignment lines and layout direction, and runs the stored
 * placement block when asked.
 */
package unnamed;

import java.util.Map;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

/**
 * A node's measured size, alignment lines, and the block that places its children.
 */
public final class LayoutResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final LayoutDirection layoutDirection;
    public final Function1 placementBlock;

    public LayoutResult(int width, int height, Map alignmentLines, LayoutDirection layoutDirection, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.layoutDirection = layoutDirection;
        this.placementBlock = placementBlock;
    }

    /**
     * Each call builds a new PlacementContext from the width and layout direction and invokes the
     * block again; height is not passed to it.
     */
    public final void placeChildren() {
        this.placementBlock.invoke(new PlacementContext(this.width, this.layoutDirection));
    }
}
