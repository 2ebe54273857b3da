@file:JvmName("HashSeeds")

package unnamed

import androidx.compose.animation.core.ArcMode

/** The hash of a keyframe's arc mode, which is always linear here. */
fun seed(): Int = ArcMode.ArcLinear.hashCode()
