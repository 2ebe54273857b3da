package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputMethodEvent;
import java.awt.font.TextHitInfo;
import java.awt.im.InputMethodRequests;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextRangeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.skiko.OS;
import org.jetbrains.skiko.OsArch_jvmKt;

/**
 * Answers AWT input method requests from a text field state. Offsets are character positions, with
 * the composing range removed where only committed text counts.
 */
public final class ZeroconfInputMethodRequests implements InputMethodRequests {
    public String committedText;
    public final TextFieldState editorSession;
    public boolean ignoreNextEvent;
    public final TextLayoutProvider layoutProvider;
    public boolean macOsWorkaround;
    public boolean deferCommit = false;

    public static final Unit applyEdit(ZeroconfInputMethodRequests requests, String committed, String text, EditCommandBuilder editCommandBuilder) {
        if (requests.deferCommit) {
            // Runs once after deferCommit is armed. The composition is cancelled only when the
            // caret is past 0, no composing string arrived and no composition is active. The flag
            // clears either way.
            if (TextRange.getStart(requests.editorSession.getState().getSelection()) > 0 && committed.length() == 0 && requests.editorSession.getState().getComposition() == null) {
                editCommandBuilder.cancelComposition();
            }
            requests.deferCommit = false;
        }

        // The text is committed first, then any composing string is set after it.
        editCommandBuilder.commitText(text);
        if (committed.length() > 0) {
            editCommandBuilder.setComposingText(committed);
        }
        return Unit.INSTANCE;
    }

    public final void onInputMethodEvent(InputMethodEvent inputMethodEvent) {
        final String inputMethodEventText = InputMethodEventParser.getText(inputMethodEvent);
        final String inputMethodEventCommitted = InputMethodEventParser.getCommitted(inputMethodEvent);
        this.committedText = inputMethodEventCommitted;
        // ignoreNextEvent drops exactly one event and then resets. committedText is still updated
        // for the dropped event.
        if (!this.ignoreNextEvent) {
            this.editorSession.getEditHandler().invoke((Function1<EditCommandBuilder, Unit>) editCommandBuilder ->
                    applyEdit(this, inputMethodEventCommitted, inputMethodEventText, editCommandBuilder));
            return;
        }
        this.ignoreNextEvent = false;
    }

    public ZeroconfInputMethodRequests(TextLayoutProvider textLayoutProvider, TextFieldState textFieldState) {
        this.layoutProvider = textLayoutProvider;
        this.editorSession = textFieldState;
        this.committedText = "";
    }

    @Override
    public final TextHitInfo getLocationOffset(int i, int i2) {
        if (this.editorSession.getState().getComposition() != null) {
            return TextHitInfo.leading(0);
        }
        return null;
    }

    @Override
    public final AttributedCharacterIterator cancelLatestCommittedText(AttributedCharacterIterator.Attribute[] attributeArr) {
        return null;
    }

    @Override
    public final int getInsertPositionOffset() {
        TextRange composition = this.editorSession.getState().getComposition();
        // packedValue holds the start in the high 32 bits and the end in the low 32 bits.
        int start = composition != null ? (int) (composition.packedValue >> 32) : 0;
        TextRange composition2 = this.editorSession.getState().getComposition();
        int end = composition2 != null ? (int) ((composition2.packedValue & 4294967295L)) : 0;
        long selection = this.editorSession.getState().getSelection();
        int rangeConstant = TextRange.c;
        int selectionStart = (int) (selection >> 32);
        // Maps the selection start into committed-text positions. Before the composition it is
        // unchanged, inside it snaps to the start, after it shifts left by the composition length.
        // For example, composition 3..5 with caret 7 gives 5.
        if (selectionStart < start) {
            return selectionStart;
        }
        if (selectionStart < end) {
            return start;
        }
        return selectionStart - (end - start);
    }

    @Override
    public final int getCommittedTextLength() {
        int length = this.editorSession.getState().length();
        TextRange composition = this.editorSession.getState().getComposition();
        // Full length minus the composition length. For example, 10 chars with composition 4..6
        // gives 8.
        return length - (composition != null ? TextRange.getEnd(composition.packedValue) - TextRange.getStart(composition.packedValue) : 0);
    }

    @Override
    public final AttributedCharacterIterator getSelectedText(AttributedCharacterIterator.Attribute[] attributeArr) {
        // On macOS with the workaround on, reading the selection arms deferCommit for the next
        // input method event.
        if (this.macOsWorkaround && OsArch_jvmKt.getHostOs() == OS.MacOS) {
            this.deferCommit = true;
        }
        CharSequence state = this.editorSession.getState();
        long selection = this.editorSession.getState().getSelection();
        String obj = state.subSequence(TextRange.getStart(selection), TextRange.getEnd(selection)).toString();
        return new AttributedString(obj).getIterator();
    }

    @Override
    public final Rectangle getTextLocation(TextHitInfo textHitInfo) {
        Rect rect = (Rect) this.editorSession.getLayoutResultProvider().invoke();
        // With no layout result there is no location, so null is returned.
        if (rect != null) {
            float left = rect.getLeft();
            float centerX = (rect.getRight() - left) / 2.0F + left;
            float top = rect.getTop();
            // horizontal centre taken back out of the packed (x, y) offset
            float x = Float.intBitsToFloat((int) (((long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(top) & 0xffffffffL) >> 32));
            Rectangle rectangle = RectangleConverter.toRectangle(rect.copy(x, rect.getTop(), x, rect.getBottom()), this.layoutProvider.getLayoutSize());
            Point origin = this.layoutProvider.getOrigin();
            rectangle.translate(origin.x, origin.y);
            return rectangle;
        }
        return null;
    }

    @Override
    public final AttributedCharacterIterator getCommittedText(int i, int i2, AttributedCharacterIterator.Attribute[] attributeArr) {
        TextRange composition = this.editorSession.getState().getComposition();
        int length = this.editorSession.getState().length();
        int length2 = this.editorSession.getState().length();
        // Requested bounds are clamped to the text length.
        long range = TextRangeKt.TextRange(Math.min(i, length), Math.min(i2, length2));
        int rangeConstant = TextRange.c;
        if (composition == null) {
            String obj = this.editorSession.getState().subSequence(TextRange.getStart(range), TextRange.getEnd(range)).toString();
            return new AttributedString(obj).getIterator();
        }
        CharSequence state = this.editorSession.getState();
        // With an active composition, the range is widened to cover it, then clamped to the text
        // length again.
        long range2 = TextRangeKt.TextRange(Math.min(Math.min(TextRange.getStart(range), TextRange.getStart(composition.packedValue)), this.editorSession.getState().length()), Math.min(Math.max(TextRange.getEnd(range), TextRange.getEnd(composition.packedValue)), this.editorSession.getState().length()));
        String obj2 = state.subSequence(TextRange.getStart(range2), TextRange.getEnd(range2)).toString();
        return new AttributedString(obj2).getIterator();
    }
}
