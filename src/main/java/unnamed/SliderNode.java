package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Layout node for a switch thumb. Its size and offset depend on the pressed and checked state and
 * are animated toward their targets.
 */
public final class SliderNode extends BaseNode implements MeasuringNode {
    public ComposerContext source;
    public boolean checked;
    public AnimationConfig animationConfig;
    public boolean pressed;
    public ThumbAnimatable offsetAnimation;
    public ThumbAnimatable sizeAnimation;
    public float initialOffset;
    public float initialSize;

    public SliderNode(ComposerContext source, boolean checked, AnimationConfig animationConfig) {
        this.source = source;
        this.checked = checked;
        this.animationConfig = animationConfig;
        this.initialOffset = Float.NaN;
        this.initialSize = Float.NaN;
    }

    /**
     * Uses the running offset animation's value when one exists, else the given offset. Either is
     * truncated to whole pixels, and y is always 0.
     */
    public static final VoidResult placeThumb(MeasuredChild placeable, SliderNode node, float offset, Placer placer) {
        ThumbAnimatable offsetAnim = node.offsetAnimation;
        int x = offsetAnim != null ? (int) ((Number) offsetAnim.state.value.getValue()).floatValue() : (int) offset;
        Placer.place(x, placeable, 0, placer);
        return VoidResult.INSTANCE;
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
        Coroutines.launch(getCoroutineScope(), null, 0, new AttachTask(this, null), 3);
    }

    @Override
    public final void onReset() {
        // Drops the animations and marks the initial values NaN, so the next measure captures
        // fresh ones.
        clearAnimationState();
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        boolean hasContent = measurable.intrinsicHeight(ConstraintsUtil.maxWidth(constraints)) != 0
                && measurable.intrinsicWidth(ConstraintsUtil.maxHeight(constraints)) != 0;
        // Pressed gives 28dp. Otherwise content or checked gives 24dp, else 16dp.
        float targetSize = this.pressed ? scope.dpToPx(28.0F) : (hasContent || this.checked) ? scope.dpToPx(24.0F) : scope.dpToPx(16.0F);
        ThumbAnimatable sizeAnim = this.sizeAnimation;
        float currentSize = sizeAnim != null ? ((Number) sizeAnim.state.value.getValue()).floatValue() : targetSize;
        // The child is measured at the current, possibly animating, size, while offsets use the
        // target size.
        int size = (int) currentSize;
        if (size >= 0) {
            MeasuredChild placeable = measurable.measure(ConstraintsFactory.create(size, size, size, size));
            // Centers the thumb in a 32dp track: a 16dp thumb sits at (32 - 16) / 2 = 8dp.
            float offset = scope.dpToPx((32.0F - scope.pxToDp(targetSize)) / 2.0F);
            float checkedOffset = scope.dpToPx(28.0F - ThumbMetrics.inset);
            if (this.pressed && this.checked) {
                offset = checkedOffset - scope.dpToPx(2.0F);
            } else if (this.pressed && !this.checked) {
                offset = scope.dpToPx(2.0F);
            } else if (this.checked) {
                offset = checkedOffset;
            }
            ThumbAnimatable sizeAnim2 = this.sizeAnimation;
            Float sizeTarget = sizeAnim2 != null ? (Float) sizeAnim2.target.getValue() : null;
            // Launches an animation only when the target changed, so repeated measures in the same
            // state don't restart it.
            if (sizeTarget == null || sizeTarget.floatValue() != targetSize) {
                Coroutines.launch(getCoroutineScope(), null, 0, new SizeAnimationTask(this, targetSize, null), 3);
            }
            ThumbAnimatable offsetAnim = this.offsetAnimation;
            Float offsetTarget = offsetAnim != null ? (Float) offsetAnim.target.getValue() : null;
            if (offsetTarget == null || offsetTarget.floatValue() != offset) {
                Coroutines.launch(getCoroutineScope(), null, 0, new OffsetAnimationTask(this, offset, null), 3);
            }
            // Captured once, on the first measure after creation or reset.
            if (Float.isNaN(this.initialSize) && Float.isNaN(this.initialOffset)) {
                this.initialSize = targetSize;
                this.initialOffset = offset;
            }
            final float finalOffset = offset;
            Function1 placement = (Function1<Placer, VoidResult>) placer -> placeThumb(placeable, this, finalOffset, placer);
            return scope.layout(size, size, EmptyMapValue.INSTANCE, placement);
        }
        // Reached only when the current size truncates to a negative value.
        throw new IllegalArgumentException("width and height must be >= 0");
    }
}
