/*
 * Measures and places a single child so that it is inset only by the part of the combined insets
 * that goes beyond the incoming ones. rebuildInsets recomputes combinedInsets from incomingInsets
 * and baseInsets, publishes them and forces a new measure pass. measure then reads both inset
 * values to size and offset the child.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

// Layout node that pads its child by the insets it adds on top of the incoming ones
public final class OffsetLayoutNode extends InsetsNode implements MeasuringNode {

    public WindowInsets baseInsets;

    public OffsetLayoutNode(WindowInsets baseInsets) {
        this.baseInsets = baseInsets;
    }

    public static final Unit applyOffset(PlaceableItem placeable, int x, int y, PlacementContext scope) {
        scope.place(placeable, x, y, 0.0f);
        return Unit.INSTANCE;
    }

    @Override
    public final WindowInsets combine(WindowInsets incomingInsets) {
        return new CombinedInsets(incomingInsets, this.baseInsets);
    }

    @Override
    public final void rebuildInsets() {
        this.combinedInsets = new CombinedInsets(this.incomingInsets, this.baseInsets);
        // Invalidating measurement makes measure run again against the new combinedInsets.
        publishInsets();
        DelegatableNodes.requireLayoutNode(this).invalidateMeasurement();
    }

    @Override
    public final LayoutResult measure(MeasureContext context, MeasurableChild measurable, long constraints) {
        // Each side is combined minus incoming; for example, combined left 24 and incoming left 8
        // give 16, and right 16 minus 0 gives 16, so widthDiff is 32.
        final int left = this.combinedInsets.getLeft(context, context.getLayoutDirection()) - this.incomingInsets.getLeft(context, context.getLayoutDirection());
        final int top = this.combinedInsets.getTop(context) - this.incomingInsets.getTop(context);
        final int right = this.combinedInsets.getRight(context, context.getLayoutDirection()) - this.incomingInsets.getRight(context, context.getLayoutDirection());
        final int bottom = this.combinedInsets.getBottom(context) - this.incomingInsets.getBottom(context);

        final int widthDiff = left + right;
        final int heightDiff = top + bottom;

        // The child is measured in constraints shrunk by the extra insets, and the layout adds
        // them back: a 100-wide child with widthDiff 32 gives 132, clamped to the original
        // constraints.
        final PlaceableItem placeable = measurable.measure(ConstraintMath.offset(constraints, -widthDiff, -heightDiff));

        final int layoutWidth = ConstraintMath.constrainWidth(placeable.width + widthDiff, constraints);
        final int layoutHeight = ConstraintMath.constrainHeight(placeable.height + heightDiff, constraints);

        return context.layout(layoutWidth, layoutHeight, MapsKt.emptyMap(), (Function1<PlacementContext, Unit>) (scope) -> {
            return applyOffset(placeable, left, top, scope);
        });
    }

}
