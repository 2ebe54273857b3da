package unnamed;

import androidx.collection.IntObjectMap;

/**
 * Keyframes of an animation: time in milliseconds to KeyframeEntity, and the animation's duration
 * (durationMillis), which always ends the timeline.
 */
public final class KeyframesSpecConfig {
    public final IntObjectMap keyframes;
    public final int durationMillis;

    public KeyframesSpecConfig(IntObjectMap keyframes, int durationMillis) {
        this.keyframes = keyframes;
        this.durationMillis = durationMillis;
    }
}
