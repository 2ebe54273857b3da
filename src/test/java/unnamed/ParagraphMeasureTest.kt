package unnamed

import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ParagraphMeasureTest {
    private fun measure(text: String, direction: Int = 3, locale: String = "en") = ParagraphMeasure(
        text,
        TextStyleSpec(TextStyleSpec.Paragraph(direction), TextStyleSpec.Span(16f, arrayOf("DejaVu Sans"), LocaleList(locale))),
        emptyList<Any>(), emptyList<Any>(), Density(1f), createFontFamilyResolver(),
    )

    /** CUI-4: a paragraph's min intrinsic width (widest word) is at most its max (whole line); a longer word raises the min. */
    @Test
    fun cui4IntrinsicWidths() {
        val short = measure("hello world")
        val long = measure("hello wonderful world")
        assertTrue(short.minIntrinsicWidth > 0f)
        assertTrue(short.minIntrinsicWidth <= short.maxIntrinsicWidth)
        assertTrue(long.minIntrinsicWidth > short.minIntrinsicWidth)
        assertTrue(long.maxIntrinsicWidth > short.maxIntrinsicWidth)
        assertEquals(Math.ceil(short.minIntrinsicWidth.toDouble()).toFloat(), short.minIntrinsicWidth)
    }

    /** CUI-4: the direction is given, else taken from the first strong character, else from the locale. */
    @Test
    fun cui4TextDirection() {
        assertEquals(ResolvedTextDirection.Rtl, measure("hello", direction = 2).resolvedTextDirection)
        assertEquals(ResolvedTextDirection.Ltr, measure("123 hello", locale = "he").resolvedTextDirection)
        assertEquals(ResolvedTextDirection.Rtl, measure("123", locale = "he").resolvedTextDirection)
    }
}
