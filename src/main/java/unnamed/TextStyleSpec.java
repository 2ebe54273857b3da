package unnamed;

import androidx.compose.ui.text.intl.LocaleList;

/**
 * A text style as the paragraph layout reads it: the paragraph part (text direction, as Compose's
 * TextDirection codes: 1 Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5 ContentOrRtl, 0 Unspecified) and
 * the span part (font size in sp, font family names, locales).
 */
public final class TextStyleSpec {
    public final Paragraph paragraphStyle;
    public final Span spanStyle;

    public TextStyleSpec(Paragraph paragraphStyle, Span spanStyle) {
        this.paragraphStyle = paragraphStyle;
        this.spanStyle = spanStyle;
    }

    public static final class Paragraph {
        public final int textDirection;

        public Paragraph(int textDirection) {
            this.textDirection = textDirection;
        }
    }

    public static final class Span {
        public final float fontSize;
        public final String[] fontFamilies;
        public final LocaleList localeList;

        public Span(float fontSize, String[] fontFamilies, LocaleList localeList) {
            this.fontSize = fontSize;
            this.fontFamilies = fontFamilies;
            this.localeList = localeList;
        }
    }

    /**
     * A span style applied to the characters from start to end.
     */
    public static final class SpanRange {
        public final Span style;
        public final int start;
        public final int end;

        public SpanRange(Span style, int start, int end) {
            this.style = style;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * An inline object of the given size (in sp) taking the place of the characters from start to
     * end.
     */
    public static final class PlaceholderRange {
        public final float width;
        public final float height;
        public final int start;
        public final int end;

        public PlaceholderRange(float width, float height, int start, int end) {
            this.width = width;
            this.height = height;
            this.start = start;
            this.end = end;
        }
    }
}
