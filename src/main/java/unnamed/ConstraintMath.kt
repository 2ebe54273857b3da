/*
 * Wraps Compose Constraints helpers so Java code that holds packed constraints as a long can
 * offset them, clamp a width or height into their range, or read their maximums. Each call
 * rebuilds the Constraints value from the long.
 */
@file:JvmName("ConstraintMath")

package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

// Compose's packed constraints, for Java callers that hold them as a long.

fun offset(constraints: Long, horizontal: Int, vertical: Int): Constraints =
    Constraints(constraints).offset(horizontal, vertical)

fun constrainWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)

fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
