@file:JvmName("DpUtil")

package unnamed

import androidx.compose.ui.unit.Dp

/** A dp value as Compose prints it, e.g. "8.0.dp", or "Dp.Unspecified" for NaN. */
fun format(value: Float): String = Dp(value).toString()
