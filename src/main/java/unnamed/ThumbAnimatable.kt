package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

/**
 * A float that animates toward a target: [state]'s value is where it is now, [target] where it is
 * going.
 */
class ThumbAnimatable(initialValue: Float) {
    @JvmField
    val state = Current(initialValue)

    @JvmField
    val target: MutableState<Float> = mutableStateOf(initialValue)

    class Current(initialValue: Float) {
        @JvmField
        val value: MutableState<Float> = mutableStateOf(initialValue)
    }

    /** Runs from the current value to [targetValue] as [animationSpec] describes, one frame at a time. */
    suspend fun animateTo(targetValue: Float, animationSpec: FiniteAnimationSpec<Float>) {
        target.value = targetValue
        val animation = TargetBasedAnimation(animationSpec, Float.VectorConverter, state.value.value, targetValue)
        val startNanos = System.nanoTime()
        while (true) {
            val playTimeNanos = System.nanoTime() - startNanos
            state.value.value = animation.getValueFromNanos(playTimeNanos)
            if (animation.isFinishedFromNanos(playTimeNanos)) return
            delay(FRAME_MILLIS)
        }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
