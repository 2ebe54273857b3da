package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * [ImageVector.Builder] for Java callers, whose constructor and addPath take value-class parameters
 * Java cannot pass. [defaultsMask] marks the builder parameters left to their defaults (96: tint
 * colour and blend mode), which this constructor never sets.
 */
class VectorIconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    autoMirror: Boolean,
    defaultsMask: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a filled, unstroked path (fill type NonZero, butt caps) and returns [builder]. */
        @JvmStatic
        fun addPath(
            builder: VectorIconBuilder,
            nodes: List<PathNode>,
            fill: SolidBrush,
            fillAlpha: Float,
            strokeLineJoin: Int,
            strokeLineMiter: Float,
        ): VectorIconBuilder {
            val join = when (strokeLineJoin) {
                0 -> StrokeJoin.Miter
                1 -> StrokeJoin.Round
                else -> StrokeJoin.Bevel
            }
            builder.builder.addPath(nodes, fill = fill.brush, fillAlpha = fillAlpha, strokeLineJoin = join, strokeLineMiter = strokeLineMiter)
            return builder
        }
    }
}

/** A solid colour fill, from a packed colour such as Color.Black's. */
class SolidBrush(color: Long) {
    val brush: Brush = SolidColor(Color(color.toULong()))
}
