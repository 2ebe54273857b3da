@file:JvmName("ArcModes")

package unnamed

import androidx.compose.animation.core.ArcMode

/** The hash of a keyframe's arc mode, which is always linear here. */
fun linearHashCode(): Int = ArcMode.ArcLinear.hashCode()
