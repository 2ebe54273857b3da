@file:JvmName("DpMath")

package unnamed

import androidx.compose.ui.unit.Dp

/** Dp equality as Compose defines it: NaN (Dp.Unspecified) equals NaN. */
fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
