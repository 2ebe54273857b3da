package unnamed;

import androidx.compose.animation.core.Easing;

/**
 * One keyframe: its value and the easing used from it to the next keyframe.
 */
public final class KeyframeEntity {
    public final Object value;
    public final Easing easing;

    public KeyframeEntity(Object value, Easing easing) {
        this.value = value;
        this.easing = easing;
    }
}
