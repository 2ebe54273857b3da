package unnamed;

import androidx.compose.animation.core.Easing;

/**
 * One keyframe: its value and the easing (tag) used from it to the next keyframe.
 */
public final class FieldEntry {
    public final Object value;
    public final Easing tag;

    public FieldEntry(Object value, Easing tag) {
        this.value = value;
        this.tag = tag;
    }
}
