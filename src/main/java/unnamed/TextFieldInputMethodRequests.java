/*
 * Answers AWT input method queries for a text field by reading the selection, composition and
 * length from editorSession. It also turns input method events into edit commands.
 * onInputMethodEvent reads the committed and composing text from each event and runs applyEdit
 * through the session's edit handler, unless ignoreNextEvent is set. Positions come from TextRange
 * values packed into a long, with the start in the high 32 bits and the end in the low 32 bits.
 * When macOsWorkaround is on and the host is macOS, getSelectedText sets deferCommit. The next
 * applyEdit reads that flag and then clears it.
 */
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

public final class TextFieldInputMethodRequests implements InputMethodRequests {
    public String composingText;
    public final TextFieldState editorSession;
    public boolean ignoreNextEvent;
    public final TextLayoutProvider layoutProvider;
    public boolean macOsWorkaround;
    public boolean deferCommit = false;

    public static final Unit applyEdit(TextFieldInputMethodRequests requests, String composing, String committed, EditCommandBuilder editCommandBuilder) {
        if (requests.deferCommit) {
            // The composition is cancelled only if the selection start is past 0, the event brings
            // no new composing text, and no composition is active; the flag is cleared in either
            // case.
            if (TextRange.getStart(requests.editorSession.getState().getSelection()) > 0 && composing.length() == 0 && requests.editorSession.getState().getComposition() == null) {
                editCommandBuilder.cancelComposition();
            }
            requests.deferCommit = false;
        }

        // Committed text is applied first, and new composing text is set only when it is
        // non-empty.
        editCommandBuilder.commitText(committed);
        if (composing.length() > 0) {
            editCommandBuilder.setComposingText(composing);
        }
        return Unit.INSTANCE;
    }

    public final void onInputMethodEvent(InputMethodEvent inputMethodEvent) {
        final String committed = InputMethodEventParser.getCommittedText(inputMethodEvent);
        final String composing = InputMethodEventParser.getComposingText(inputMethodEvent);
        this.composingText = composing;
        // ignoreNextEvent drops exactly one event and then resets. composingText is still updated
        // for the dropped event.
        if (!this.ignoreNextEvent) {
            this.editorSession.getEditHandler().invoke((Function1<EditCommandBuilder, Unit>) editCommandBuilder ->
                    applyEdit(this, composing, committed, editCommandBuilder));
            return;
        }
        this.ignoreNextEvent = false;
    }

    public TextFieldInputMethodRequests(TextLayoutProvider textLayoutProvider, TextFieldState textFieldState) {
        this.layoutProvider = textLayoutProvider;
        this.editorSession = textFieldState;
        this.composingText = "";
    }

    @Override
    public final TextHitInfo getLocationOffset(int x, int y) {
        if (this.editorSession.getState().getComposition() != null) {
            // While text is being composed, every point maps to the leading edge of offset 0; with
            // no composition the result is null.
            return TextHitInfo.leading(0);
        }
        return null;
    }

    @Override
    public final AttributedCharacterIterator cancelLatestCommittedText(AttributedCharacterIterator.Attribute[] attributes) {
        return null;
    }

    @Override
    public final int getInsertPositionOffset() {
        TextRange composition = this.editorSession.getState().getComposition();
        // With no composition, start and end are both 0, so the selection start is returned
        // unchanged.
        int start = composition != null ? (int) (composition.packedValue >> 32) : 0;
        int end = composition != null ? (int) ((composition.packedValue & 4294967295L)) : 0;
        long selection = this.editorSession.getState().getSelection();
        int selectionStart = (int) (selection >> 32);
        // Returns the selection start measured in committed text only: with composition [3,6), a
        // start of 2 gives 2, a start of 4 (inside the composition) gives 3, and a start of 10
        // gives 10 - 3 = 7.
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
        // For example, 12 characters with a composition of [3,6) give a committed length of 9.
        return length - (composition != null ? TextRange.getEnd(composition.packedValue) - TextRange.getStart(composition.packedValue) : 0);
    }

    @Override
    public final AttributedCharacterIterator getSelectedText(AttributedCharacterIterator.Attribute[] attributes) {
        // Reading the selection also arms deferCommit on macOS, so this query changes how the next
        // applyEdit behaves.
        if (this.macOsWorkaround && OsArch_jvmKt.getHostOs() == OS.MacOS) {
            this.deferCommit = true;
        }
        CharSequence state = this.editorSession.getState();
        long selection = this.editorSession.getState().getSelection();
        String selectedText = state.subSequence(TextRange.getStart(selection), TextRange.getEnd(selection)).toString();
        return new AttributedString(selectedText).getIterator();
    }

    @Override
    public final Rectangle getTextLocation(TextHitInfo textHitInfo) {
        Rect rect = (Rect) this.editorSession.getLayoutResultProvider().invoke();
        // With no layout rectangle available, the method returns null.
        if (rect != null) {
            float left = rect.getLeft();
            float centerX = (rect.getRight() - left) / 2.0F + left;
            float top = rect.getTop();
            // horizontal centre taken back out of the packed (x, y) offset
            float x = Float.intBitsToFloat((int) (((long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(top) & 0xffffffffL) >> 32));
            // The rectangle is narrowed to a zero-width vertical line at its horizontal centre
            // (left 10, right 30 gives x = 20), converted using the layout size, and then shifted
            // by the layout origin.
            Rectangle rectangle = RectangleConverter.toRectangle(rect.copy(x, rect.getTop(), x, rect.getBottom()), this.layoutProvider.getLayoutSize());
            Point origin = this.layoutProvider.getOrigin();
            rectangle.translate(origin.x, origin.y);
            return rectangle;
        }
        return null;
    }

    @Override
    public final AttributedCharacterIterator getCommittedText(int beginIndex, int endIndex, AttributedCharacterIterator.Attribute[] attributes) {
        TextRange composition = this.editorSession.getState().getComposition();
        int length = this.editorSession.getState().length();
        // Both bounds are clamped to the text length first, so an out-of-range request is cut down
        // instead of failing.
        long range = TextRangeKt.TextRange(Math.min(beginIndex, length), Math.min(endIndex, length));
        if (composition == null) {
            String text = this.editorSession.getState().subSequence(TextRange.getStart(range), TextRange.getEnd(range)).toString();
            return new AttributedString(text).getIterator();
        }
        CharSequence state = this.editorSession.getState();
        // While composing, the range is widened to cover the composition and clamped again; for
        // example, a request of [2,4) with composition [6,8) in 10 characters returns the text in
        // [2,8).
        long widenedRange = TextRangeKt.TextRange(Math.min(Math.min(TextRange.getStart(range), TextRange.getStart(composition.packedValue)), this.editorSession.getState().length()), Math.min(Math.max(TextRange.getEnd(range), TextRange.getEnd(composition.packedValue)), this.editorSession.getState().length()));
        String text = state.subSequence(TextRange.getStart(widenedRange), TextRange.getEnd(widenedRange)).toString();
        return new AttributedString(text).getIterator();
    }
}
