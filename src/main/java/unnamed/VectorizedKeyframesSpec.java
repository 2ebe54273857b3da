package unnamed;

import androidx.collection.IntList;
import androidx.collection.IntObjectMap;
import androidx.compose.animation.core.Easing;

/**
 * Keyframes in vector form: the sorted timestamps (always holding 0 and the duration), the
 * converted keyframes by time, the duration and the easing of spans without a keyframe's own.
 */
public final class VectorizedKeyframesSpec {
    public final IntList timestamps;
    public final IntObjectMap keyframes;
    public final int durationMillis;
    public final Easing defaultEasing;

    public VectorizedKeyframesSpec(IntList timestamps, IntObjectMap keyframes, int durationMillis, Easing defaultEasing) {
        this.timestamps = timestamps;
        this.keyframes = keyframes;
        this.durationMillis = durationMillis;
        this.defaultEasing = defaultEasing;
    }
}
