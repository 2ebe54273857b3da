package unnamed;

import androidx.compose.ui.text.TextRangeKt;

/**
 * Applies input-method edits to a copy of a text field's content. Text goes in place of the
 * composition, or of the selection when nothing is being composed, and the caret follows it.
 */
public final class EditCommandBuilder {
    public final StringBuilder text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditCommandBuilder(TextFieldCharSequence value) {
        this.text = new StringBuilder(value.text);
        this.selectionStart = Math.min(TextRange.getStart(value.selection), TextRange.getEnd(value.selection));
        this.selectionEnd = Math.max(TextRange.getStart(value.selection), TextRange.getEnd(value.selection));
        if (value.composition != null) {
            this.compositionStart = TextRange.getStart(value.composition.packedValue);
            this.compositionEnd = TextRange.getEnd(value.composition.packedValue);
        }
    }

    public final void commitText(String committed) {
        int end = replace(committed);
        this.compositionStart = -1;
        this.compositionEnd = -1;
        this.selectionStart = end;
        this.selectionEnd = end;
    }

    public final void setComposingText(String composing) {
        int start = this.compositionStart >= 0 ? this.compositionStart : this.selectionStart;
        int end = replace(composing);
        this.compositionStart = composing.isEmpty() ? -1 : start;
        this.compositionEnd = composing.isEmpty() ? -1 : end;
        this.selectionStart = end;
        this.selectionEnd = end;
    }

    /**
     * Takes back the code point before the caret: the character the input method is about to
     * replace with its composition (macOS press-and-hold accents).
     */
    public final void cancelComposition() {
        if (this.selectionStart > 0) {
            int start = this.text.offsetByCodePoints(this.selectionStart, -1);
            this.text.delete(start, this.selectionStart);
            this.selectionEnd -= this.selectionStart - start;
            this.selectionStart = start;
        }
    }

    public final TextFieldCharSequence toValue() {
        TextRange composition = this.compositionStart >= 0 ? new TextRange(TextRangeKt.TextRange(this.compositionStart, this.compositionEnd)) : null;
        return new TextFieldCharSequence(this.text.toString(), TextRangeKt.TextRange(this.selectionStart, this.selectionEnd), composition);
    }

    private int replace(String replacement) {
        int start = this.compositionStart >= 0 ? this.compositionStart : this.selectionStart;
        int end = this.compositionStart >= 0 ? this.compositionEnd : this.selectionEnd;
        this.text.replace(start, end, replacement);
        return start + replacement.length();
    }
}
