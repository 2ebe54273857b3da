package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.InputMethodEvent;
import java.awt.im.InputContext;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.jupiter.api.Test;

class DesktopFocusImeTest {
    static final class EventNode extends ModifierNode implements FocusEventNode {
        final List<FocusStatus> events = new ArrayList<>();

        @Override
        public void onFocusEvent(FocusStatus focusState) {
            events.add(focusState);
        }
    }

    /** CUI-2: a focus request reaches its target; the invalidation pass then revisits the event nodes. */
    @Test
    void cui2FocusRequestAndInvalidation() {
        List<Function0<Unit>> scheduled = new ArrayList<>();
        int[] ownerNotified = {0};
        FocusOwner owner = new FocusOwner(() -> ownerNotified[0]++, pass -> {
            scheduled.add(pass);
            return Unit.INSTANCE;
        });
        EventNode outerEvents = new EventNode();
        LayoutTreeNode root = new LayoutTreeNode(null, outerEvents, owner.rootTarget);
        EventNode innerEvents = new EventNode();
        FocusTarget target = new FocusTarget(owner);
        new LayoutTreeNode(root, innerEvents, target);

        assertEquals(Boolean.TRUE, new RequestFocusFunction(new FocusableNode(target)).invoke());
        assertSame(target, owner.getActiveFocusTarget());
        assertEquals(FocusStatus.ActiveParent, owner.rootTarget.getFocusState());
        assertEquals(1, scheduled.size());
        scheduled.get(0).invoke();
        // Event nodes below the first target get its state, those above a second one ActiveParent.
        assertEquals(List.of(FocusStatus.Active), innerEvents.events);
        assertEquals(List.of(FocusStatus.ActiveParent), outerEvents.events);
        assertEquals(0, ownerNotified[0]);
        assertFalse(owner.invalidator.invalidationScheduled);

        // A target that can no longer be focused gives focus up on the next pass.
        target.canFocus = false;
        owner.invalidator.scheduleInvalidation(innerEvents);
        owner.invalidator.scheduleInvalidation(target);
        scheduled.get(1).invoke();
        assertNull(owner.getActiveFocusTarget());
        assertEquals(FocusStatus.Inactive, innerEvents.events.get(1));
        assertEquals(1, ownerNotified[0]);
        assertFalse(new RequestFocusFunction(new FocusableNode(target)).invoke() == Boolean.TRUE);
    }

    /** CUI-3: an IME action runs its callback, else the default: focus moves, Done hides the keyboard. */
    @Test
    void cui3ImeActions() {
        List<String> calls = new ArrayList<>();
        StateListener2 keyboard = new StateListener2() {
            public void onActive() {
                calls.add("show");
            }

            public void onInactive() {
                calls.add("hide");
            }
        };
        ImeActionHandler handler = new ImeActionHandler(keyboard);
        handler.inputSession = direction -> calls.add("move " + direction);
        handler.actionListener = new KeyboardActions(scope -> {
            calls.add(scope == handler ? "done" : "?");
            return Unit.INSTANCE;
        }, null);
        assertTrue(handler.performAction(7));
        assertTrue(handler.performAction(6));
        assertTrue(handler.performAction(5));
        assertFalse(handler.performAction(2));
        assertFalse(handler.performAction(3));
        handler.actionListener = new KeyboardActions(null, null);
        assertTrue(handler.performAction(7));
        assertEquals(List.of("done", "move 1", "move 2", "hide"), calls);
        ImeActionHandler withoutKeyboard = new ImeActionHandler(null);
        withoutKeyboard.actionListener = handler.actionListener;
        assertFalse(withoutKeyboard.performAction(7));
        assertThrows(IllegalStateException.class, () -> handler.performAction(9));
    }

    private static TextFieldState field(String text, int caret, long composition) {
        return new TextFieldState(new TextFieldCharSequence(text, TextRangeKt.TextRange(caret, caret),
                composition < 0 ? null : new TextRange(composition)), () -> new Rect(10f, 20f, 30f, 40f));
    }

    private static String text(AttributedCharacterIterator iterator) {
        StringBuilder builder = new StringBuilder();
        for (char c = iterator.first(); c != AttributedCharacterIterator.DONE; c = iterator.next()) {
            builder.append(c);
        }
        return builder.toString();
    }

    /** CUI-3: the input-method requests report committed text and selection, and apply input-method events. */
    @Test
    void cui3InputMethodRequests() {
        TextLayoutProvider layout = new TextLayoutProvider() {
            public Density getLayoutSize() {
                return DensityKt.Density(2f, 1f);
            }

            public Point getOrigin() {
                return new Point(100, 200);
            }
        };
        ZeroconfInputMethodRequests composing = new ZeroconfInputMethodRequests(layout, field("0123456789", 7, TextRangeKt.TextRange(3, 5)));
        assertEquals(8, composing.getCommittedTextLength());
        assertEquals(5, composing.getInsertPositionOffset());
        assertEquals(0, composing.getLocationOffset(0, 0).getInsertionIndex());
        // The cursor rectangle, centred and scaled to points, moved to the origin: (20 / 2, 20 / 2) + origin.
        assertEquals(new Rectangle(110, 210, 0, 10), composing.getTextLocation(null));

        TextFieldState state = field("0123456789", 2, -1);
        ZeroconfInputMethodRequests requests = new ZeroconfInputMethodRequests(layout, state);
        assertEquals("012", text(requests.getCommittedText(0, 3, null)));
        assertEquals(2, requests.getInsertPositionOffset());
        assertNull(requests.getLocationOffset(0, 0));
        JPanel source = new JPanel();
        AttributedString eventText = new AttributedString("éab");
        requests.onInputMethodEvent(new InputMethodEvent(source, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, eventText.getIterator(), 1, null, null));
        assertEquals("01éab23456789", state.getState().toString());
        assertEquals("ab", requests.committedText);
        assertEquals(TextRangeKt.TextRange(3, 5), state.getState().getComposition().packedValue);
        assertEquals(5, TextRange.getStart(state.getState().getSelection()));
    }

    static final class RecordingContext extends InputContext {
        final List<String> calls = new ArrayList<>();

        @Override
        public void dispatchEvent(java.awt.AWTEvent event) {
            calls.add("dispatch " + event.getID());
        }

        @Override
        public void endComposition() {
            calls.add("end");
        }

        @Override
        public void setCompositionEnabled(boolean enable) {
            calls.add("enabled " + enable);
        }
    }

    /** CUI-3: the input-context proxy forwards to the current context, and does nothing without one. */
    @Test
    void cui3InputContextProxy() {
        RecordingContext target = new RecordingContext();
        InputContext[] current = {target};
        DelegatingInputContext proxy = new DelegatingInputContext(new InputContextHost(() -> current[0]), () -> current[0]);
        proxy.setCompositionEnabled(true);
        proxy.dispatchEvent(new FocusEvent(new JPanel(), FocusEvent.FOCUS_GAINED));
        proxy.dispatchEvent(new FocusEvent(new JPanel(), FocusEvent.FOCUS_LOST));
        assertEquals(List.of("enabled true", "dispatch 1004", "end", "end", "dispatch 1005"), target.calls);
        current[0] = null;
        assertFalse(proxy.isCompositionEnabled());
        assertNull(proxy.getLocale());
        assertFalse(proxy.selectInputMethod(Locale.US));
        proxy.endComposition();
        proxy.dispatchEvent(new FocusEvent(new JPanel(), FocusEvent.FOCUS_GAINED));
        assertEquals(5, target.calls.size());
    }
}
