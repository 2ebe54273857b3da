package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;

/**
 * One keyframe after conversion: its animation vector and easing.
 */
public final class VectorizedKeyframeSpecElementInfo {
    public final AnimationVector vector;
    public final Easing easing;

    public VectorizedKeyframeSpecElementInfo(AnimationVector vector, Easing easing) {
        this.vector = vector;
        this.easing = easing;
    }
}
