/*
 * Splits the text at every span and placeholder edge and walks the pieces in order: a piece inside
 * a placeholder adds one placeholder box at that placeholder's first piece and no text, and any
 * other piece is added as text under the last span covering it, or under the default span style.
 * The paragraph takes its direction from textDirection and its fonts from the default font
 * manager, and is laid out at the given width.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.paragraph.BaselineMode
import org.jetbrains.skia.paragraph.Direction
import org.jetbrains.skia.paragraph.FontCollection
import org.jetbrains.skia.paragraph.Paragraph
import org.jetbrains.skia.paragraph.ParagraphStyle
import org.jetbrains.skia.paragraph.PlaceholderAlignment
import org.jetbrains.skia.paragraph.PlaceholderStyle
import org.jetbrains.skia.paragraph.TextStyle

/**
 * Lays a text out as a Skia paragraph: the style's spans over their ranges, placeholders in place
 * of the text they cover, sizes in sp scaled by the density. Font families are looked up in the
 * system's fonts; [fontFamilyResolver] is kept for the callers that share it.
 */
class ParagraphBuilder(
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
    val textDirection: ResolvedTextDirection,
    val style: TextStyleSpec,
    val text: String,
    val spans: List<TextStyleSpec.SpanRange>,
    val placeholders: List<TextStyleSpec.PlaceholderRange>,
) {
    fun build(width: Float): Paragraph {
        val paragraphStyle = ParagraphStyle().apply {
            direction = if (textDirection == ResolvedTextDirection.Rtl) Direction.RTL else Direction.LTR
        }
        val fonts = FontCollection().setDefaultFontManager(FontMgr.default)
        val builder = org.jetbrains.skia.paragraph.ParagraphBuilder(paragraphStyle, fonts)
        // Example: text of length 10, a span 2..6 and a placeholder 4..8 give boundaries 0, 2, 4,
        // 6, 8, 10; edges outside 0..length are dropped and repeated edges merged.
        val boundaries = (listOf(0, text.length) + spans.flatMap { listOf(it.start, it.end) } +
            placeholders.flatMap { listOf(it.start, it.end) }).filter { it in 0..text.length }.distinct().sorted()
        for ((start, end) in boundaries.zipWithNext()) {
            // The first placeholder covering the whole piece wins. Its text is never added, and
            // only the piece starting at its start adds the box, so a placeholder split into 4..6
            // and 6..8 still adds one box.
            val placeholder = placeholders.firstOrNull { it.start <= start && end <= it.end }
            if (placeholder != null) {
                if (placeholder.start == start) {
                    builder.addPlaceholder(
                        PlaceholderStyle(
                            toPx(placeholder.width), toPx(placeholder.height),
                            PlaceholderAlignment.BASELINE, BaselineMode.ALPHABETIC, 0f,
                        )
                    )
                }
                continue
            }
            // lastOrNull lets a later span override an earlier one covering the same piece.
            val span = spans.lastOrNull { it.start <= start && end <= it.end }?.style ?: style.spanStyle
            builder.pushStyle(textStyle(span))
            builder.addText(text.substring(start, end))
            builder.popStyle()
        }
        return builder.build().layout(width)
    }

    private fun textStyle(span: TextStyleSpec.Span) = TextStyle().apply {
        fontSize = toPx(span.fontSize)
        fontFamilies = span.fontFamilies
    }

    /**
     * Scales sp to px by both the font scale and the density, e.g. 14 sp at fontScale 1.5 and
     * density 2 gives 42 px.
     */
    private fun toPx(sp: Float) = sp * density.fontScale * density.density
}
