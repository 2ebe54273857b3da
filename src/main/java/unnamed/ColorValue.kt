@file:JvmName("ColorValue")

package unnamed

import androidx.compose.ui.graphics.Color

// Components of a packed Compose colour, for Java callers that hold it as a long.

fun red(color: Long): Float = Color(color.toULong()).red

fun green(color: Long): Float = Color(color.toULong()).green

fun blue(color: Long): Float = Color(color.toULong()).blue

fun alpha(color: Long): Float = Color(color.toULong()).alpha
