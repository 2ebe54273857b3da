package unnamed;

import java.awt.event.InputMethodEvent;
import java.text.AttributedCharacterIterator;

/**
 * Splits an input method event's text: its first committedCharacterCount characters are
 * committed, the rest is still being composed.
 */
public final class InputMethodEventParser {
    private InputMethodEventParser() {
    }

    /**
     * The committed part, to be inserted for good.
     */
    public static String getCommittedText(InputMethodEvent event) {
        return part(event, 0, event.getCommittedCharacterCount());
    }

    /**
     * The part still being composed, which follows the committed part.
     */
    public static String getComposingText(InputMethodEvent event) {
        return part(event, event.getCommittedCharacterCount(), Integer.MAX_VALUE);
    }

    private static String part(InputMethodEvent event, int from, int to) {
        StringBuilder builder = new StringBuilder();
        AttributedCharacterIterator text = event.getText();
        if (text != null) {
            int index = 0;
            for (char c = text.first(); c != AttributedCharacterIterator.DONE; c = text.next(), ++index) {
                if (index >= from && index < to) {
                    builder.append(c);
                }
            }
        }
        return builder.toString();
    }
}
