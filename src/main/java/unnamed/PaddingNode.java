/*
 * Measures the child under the incoming constraints shrunk by the padding, sizes itself as the
 * child plus padding clamped back into those constraints, and places the child at the start and
 * top offsets. Placement runs later, in the lambda handed to layout, which captures the measured
 * child and the offsets.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Pads its child by start, top, end and bottom (in dp). With rtlAware, start and end swap sides in
 * right-to-left layouts.
 */
public final class PaddingNode extends ModifierNode implements MeasuringNode {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public boolean rtlAware;

    public PaddingNode(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    @Override
    public final LayoutResult measure(MeasureContext context, MeasurableChild measurable, long constraints) {
        final int left = context.roundToPx(this.start);
        final int top = context.roundToPx(this.top);
        // horizontal and vertical are total insets: with start at 16 px and end at 8 px, left is
        // 16 and horizontal 24.
        final int horizontal = left + context.roundToPx(this.end);
        final int vertical = top + context.roundToPx(this.bottom);
        final PlaceableItem placeable = measurable.measure(ConstraintMath.offset(constraints, -horizontal, -vertical));
        // Clamping keeps the result inside the constraints even when the padding alone exceeds
        // them.
        final int width = ConstraintMath.constrainWidth(placeable.width + horizontal, constraints);
        final int height = ConstraintMath.constrainHeight(placeable.height + vertical, constraints);
        return context.layout(width, height, MapsKt.emptyMap(), (Function1<PlacementContext, Unit>) (scope) -> {
            // placeRelative mirrors x in right-to-left layouts, so left is measured from the right
            // edge; place uses left as given.
            if (this.rtlAware) {
                scope.placeRelative(placeable, left, top);
            } else {
                scope.place(placeable, left, top, 0.0f);
            }
            return Unit.INSTANCE;
        });
    }
}
