/*
 * Layout node that sizes and positions a switch-style thumb from its pressed and checked state and
 * its child content. Each measure works out a target size and x offset, and starts animation tasks
 * when those targets differ from the current animation targets. initialSize and initialOffset hold
 * the first measured targets, with NaN meaning not yet recorded, and reset clears them along with
 * both animations.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SliderNode extends ModifierNode implements MeasuringNode {
    public InteractionSource source;
    public boolean checked;
    public FiniteAnimationSpec animationConfig;
    public boolean pressed;
    public ThumbAnimatable offsetAnimation;
    public ThumbAnimatable sizeAnimation;
    public float initialOffset;
    public float initialSize;

    public SliderNode(InteractionSource source, boolean checked, FiniteAnimationSpec animationConfig) {
        this.source = source;
        this.checked = checked;
        this.animationConfig = animationConfig;
        this.initialOffset = Float.NaN;
        this.initialSize = Float.NaN;
    }

    /**
     * Reads the animation's current value at placement time, so the thumb follows it without a new
     * measure. Without an animation, the measured offset is used. x is truncated to int and y is
     * always 0.
     */
    public static final Unit placeThumb(PlaceableItem placeable, SliderNode node, float offset, PlacementContext placer) {
        ThumbAnimatable offsetAnim = node.offsetAnimation;
        int x = offsetAnim != null ? (int) ((Number) offsetAnim.state.value.getValue()).floatValue() : (int) offset;
        placer.placeRelative(placeable, x, 0);
        return Unit.INSTANCE;
    }

    private void clearAnimationState() {
        this.offsetAnimation = null;
        this.sizeAnimation = null;
        this.initialSize = Float.NaN;
        this.initialOffset = Float.NaN;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttachTask(this, null));
    }

    @Override
    public final void onReset() {
        clearAnimationState();
    }

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        // Content counts only when intrinsic height at max width and intrinsic width at max height
        // are both nonzero.
        boolean hasContent = measurable.intrinsicHeight(ConstraintMath.maxWidth(constraints)) != 0
                && measurable.intrinsicWidth(ConstraintMath.maxHeight(constraints)) != 0;
        // Pressed wins with 28 dp, then 24 dp with content or when checked, else 16 dp.
        float targetSize = this.pressed ? scope.dpToPx(28.0F) : (hasContent || this.checked) ? scope.dpToPx(24.0F) : scope.dpToPx(16.0F);
        ThumbAnimatable sizeAnim = this.sizeAnimation;
        float currentSize = sizeAnim != null ? ((Number) sizeAnim.state.value.getValue()).floatValue() : targetSize;
        // The animated size, if present, is used instead of the target and truncated to whole
        // pixels.
        int size = (int) currentSize;
        if (size >= 0) {
            PlaceableItem placeable = measurable.measure(ConstraintsKt.Constraints(size, size, size, size));
            // Centres the thumb within 32 dp: a 16 dp target gives (32 - 16) / 2 = 8 dp.
            float offset = scope.dpToPx((32.0F - scope.pxToDp(targetSize)) / 2.0F);
            float checkedOffset = scope.dpToPx(28.0F - ThumbMetrics.inset);
            // Pressing shifts the thumb 2 dp inward: 2 dp from the start when unchecked, and 2 dp
            // short of the checked offset when checked.
            if (this.pressed && this.checked) {
                offset = checkedOffset - scope.dpToPx(2.0F);
            } else if (this.pressed && !this.checked) {
                offset = scope.dpToPx(2.0F);
            } else if (this.checked) {
                offset = checkedOffset;
            }
            ThumbAnimatable sizeAnim2 = this.sizeAnimation;
            Float sizeTarget = sizeAnim2 != null ? (Float) sizeAnim2.target.getValue() : null;
            // A new size task launches only when there is no animation yet or its target changed.
            // Repeated measures with the same target start nothing.
            if (sizeTarget == null || sizeTarget.floatValue() != targetSize) {
                BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SizeAnimationTask(this, targetSize, null));
            }
            ThumbAnimatable offsetAnim = this.offsetAnimation;
            Float offsetTarget = offsetAnim != null ? (Float) offsetAnim.target.getValue() : null;
            if (offsetTarget == null || offsetTarget.floatValue() != offset) {
                BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OffsetAnimationTask(this, offset, null));
            }
            // Records the first measured targets. Later measures leave them unchanged until reset
            // sets them back to NaN.
            if (Float.isNaN(this.initialSize) && Float.isNaN(this.initialOffset)) {
                this.initialSize = targetSize;
                this.initialOffset = offset;
            }
            final float finalOffset = offset;
            Function1 placement = (Function1<PlacementContext, Unit>) placer -> placeThumb(placeable, this, finalOffset, placer);
            return scope.layout(size, size, MapsKt.emptyMap(), placement);
        }
        throw new IllegalArgumentException("width and height must be >= 0");
    }
}
