package unnamed;

import androidx.compose.animation.core.TwoWayConverter;

/**
 * A duration-based animation spec that turns its values into animation vectors with a converter.
 */
public interface DurationBasedAnimationSpec {
    VectorizedKeyframesSpec vectorize(TwoWayConverter converter);
}
