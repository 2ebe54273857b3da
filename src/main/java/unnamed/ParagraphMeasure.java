/*
 * Computes a paragraph's minimum and maximum intrinsic widths once, during construction. It
 * resolves the text direction, makes a ParagraphBuilder from all inputs, builds a Skia Paragraph
 * with no width limit, and stores both widths rounded up. The getters only return those stored
 * values, so nothing is laid out again after construction.
 */
package unnamed;

import java.util.List;

import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.unit.Density;

import org.jetbrains.skia.paragraph.Paragraph;

public final class ParagraphMeasure implements ParagraphIntrinsics {
    public final String text;
    public final TextStyleSpec style;
    public final List spans;
    public final List placeholders;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;
    public final ResolvedTextDirection resolvedTextDirection;
    /**
     * The builder is kept after construction. It is the only field that is not final.
     */
    public ParagraphBuilder builder;
    public final float minIntrinsicWidth;
    public final float maxIntrinsicWidth;

    public ParagraphMeasure(String text, TextStyleSpec style, List spans, List placeholders, Density density, FontFamily.Resolver fontFamilyResolver) {
        this.text = text;
        this.style = style;
        this.spans = spans;
        this.placeholders = placeholders;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;

        // The integer direction code is wrapped in TextDirectionCode and resolved against the text
        // and the span style's locale list.
        int textDirection = style.paragraphStyle.textDirection;
        ResolvedTextDirection resolvedDirection;
        // The direction is resolved first because the builder needs it.
        resolvedTextDirection = resolvedDirection = TextDirectionResolver.resolve(this.text, new TextDirectionCode(textDirection), this.style.spanStyle.localeList);

        Paragraph paragraph;
        // Layout width is Float.POSITIVE_INFINITY, so no wrap limit applies. Math.ceil rounds up,
        // for example 12.3 becomes 13.0, so the reported widths are never below the measured ones.
        this.minIntrinsicWidth = (float) Math.ceil(
                (paragraph = (this.builder = new ParagraphBuilder(density, fontFamilyResolver, resolvedDirection, this.style, this.text, this.spans, this.placeholders))
                        .build(Float.POSITIVE_INFINITY)).getMinIntrinsicWidth());

        // The max width comes from the same built paragraph; no second layout is done.
        this.maxIntrinsicWidth = (float) Math.ceil(paragraph.getMaxIntrinsicWidth());
    }

    @Override
    public final float getMinIntrinsicWidth() {
        return this.minIntrinsicWidth;
    }

    @Override
    public final float getMaxIntrinsicWidth() {
        return this.maxIntrinsicWidth;
    }
}
