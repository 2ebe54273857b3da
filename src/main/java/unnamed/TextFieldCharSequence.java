package unnamed;

import androidx.compose.ui.text.TextRangeKt;

/**
 * A text field's content at one moment: the text, the selection (packed as in TextRange) and the
 * range still being composed by an input method, or null.
 */
public final class TextFieldCharSequence implements CharSequence {
    public final String text;
    public final long selection;
    public final TextRange composition;

    public TextFieldCharSequence(String text, long selection, TextRange composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    public TextFieldCharSequence(String text) {
        this(text, TextRangeKt.TextRange(text.length(), text.length()), null);
    }

    public final long getSelection() {
        return this.selection;
    }

    public final TextRange getComposition() {
        return this.composition;
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return this.text.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
