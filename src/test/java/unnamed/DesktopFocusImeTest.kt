/*
 * Checks focus and input-method handling. A FocusOwner built with a counter and a pass collector
 * lets the test run each invalidation pass by hand and see which focus states reach the event
 * nodes. ImeActionHandler maps action codes to a callback, a focus move or hiding the keyboard.
 * TextFieldInputMethodRequests reports and edits a ten-character text, and DelegatingInputContext
 * forwards to whichever InputContext its lambdas return.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import java.awt.AWTEvent
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.FocusEvent
import java.awt.event.InputMethodEvent
import java.awt.im.InputContext
import java.text.AttributedString
import java.util.Locale
import javax.swing.JPanel
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DesktopFocusImeTest {
    /**
     * Records every focus state it is sent, in order.
     */
    class EventNode : ModifierNode(), FocusEventNode {
        val events = mutableListOf<FocusStatus>()
        override fun onFocusEvent(focusState: FocusStatus) { events += focusState }
    }

    /** CUI-2: a focus request reaches its target; the invalidation pass then revisits the event nodes. */
    @Test
    fun cui2FocusRequestAndInvalidation() {
        val passes = mutableListOf<() -> Unit>()
        var ownerNotified = 0
        // The first lambda counts owner notifications; the second stores each scheduled pass
        // instead of running it.
        val owner = FocusOwner({ ownerNotified++ }) { passes += it }
        val outer = EventNode()
        val root = LayoutTreeNode(null, outer, owner.rootTarget)
        val inner = EventNode()
        val target = FocusTarget(owner)
        // The child layout node holds inner and target under root, so outer sits above both
        // targets.
        LayoutTreeNode(root, inner, target)

        assertEquals(true, RequestFocusFunction(FocusableNode(target)).invoke())
        assertSame(target, owner.activeFocusTarget)
        // The root target becomes ActiveParent because focus now lies below it.
        assertEquals(FocusStatus.ActiveParent, owner.rootTarget.focusState)
        // The request scheduled exactly one pass; single fails otherwise.
        passes.single().invoke()
        // Event nodes below the first target get its state, those above a second one ActiveParent.
        assertEquals(listOf(FocusStatus.Active), inner.events)
        assertEquals(listOf(FocusStatus.ActiveParent), outer.events)
        // Gaining focus here does not notify the owner; the later loss does, once.
        assertEquals(0, ownerNotified)
        assertFalse(owner.invalidator.invalidationScheduled)
        // A target that can no longer be focused gives focus up in the next pass.
        target.canFocus = false
        // Two nodes are scheduled, yet they share the one pass at index 1.
        owner.invalidator.scheduleInvalidation(target)
        owner.invalidator.scheduleInvalidation(inner)
        passes[1]()
        assertNull(owner.activeFocusTarget)
        assertEquals(FocusStatus.Inactive, inner.events.last())
        assertEquals(1, ownerNotified)
    }

    /** CUI-3: an IME action runs its callback, else the default: focus moves, Done hides the keyboard. */
    @Test
    fun cui3ImeActions() {
        val calls = mutableListOf<String>()
        val keyboard = object : KeyboardController {
            override fun show() { calls += "show" }
            override fun hide() { calls += "hide" }
        }
        val handler = ImeActionHandler(keyboard)
        handler.focusController = FocusController { calls += "move $it"; true }
        handler.actionListener = KeyboardActions({ scope: Any? -> calls += if (scope === handler) "done" else "?" }, null)
        // Code 7 runs the callback with the handler as scope; 6 and 5 move focus with 1 and 2; 2
        // and 3 return false and record nothing.
        assertEquals(listOf(true, true, true, false, false), listOf(7, 6, 5, 2, 3).map(handler::performAction))
        handler.actionListener = KeyboardActions(null, null)
        // With no callback, code 7 falls back to hiding the keyboard.
        assertTrue(handler.performAction(7))
        assertEquals(listOf("done", "move 1", "move 2", "hide"), calls)
        // Without a keyboard controller, the Done default returns false.
        assertFalse(ImeActionHandler(null).apply { actionListener = handler.actionListener }.performAction(7))
        // An unknown code, 9 here, throws instead of returning false.
        assertThrows(IllegalStateException::class.java) { handler.performAction(9) }
    }

    /**
     * Builds requests over the text 0123456789 with a collapsed caret and an optional composition,
     * density 2, origin (100, 200) and cursor rectangle (10, 20, 30, 40).
     */
    private fun requests(caret: Int, composition: Long?) = TextFieldInputMethodRequests(object : TextLayoutProvider {
        override fun getLayoutSize() = Density(2f)
        override fun getOrigin() = Point(100, 200)
    }, TextFieldState(TextFieldCharSequence("0123456789", IntPair.pack(caret, caret), composition?.let(::TextRange))) { Rect(10f, 20f, 30f, 40f) })

    /** CUI-3: the input-method requests report committed text and selection, and apply input-method events. */
    @Test
    fun cui3InputMethodRequests() {
        val composing = requests(7, IntPair.pack(3, 5))
        // Committed length leaves out the composition: 10 − (5 − 3) = 8.
        assertEquals(8, composing.committedTextLength)
        // The caret at 7 lies after the two composing characters, so in committed text it is 7 − 2
        // = 5.
        assertEquals(5, composing.insertPositionOffset)
        // The cursor rectangle, centred and scaled to points, moved to the origin: (20 / 2, 20 / 2) + origin.
        assertEquals(Rectangle(110, 210, 0, 10), composing.getTextLocation(null))

        val requests = requests(2, null)
        val committed = requests.getCommittedText(0, 3, null)
        // Reads through the CharacterIterator until its DONE character, giving the characters 0 to
        // 2.
        assertEquals("012", generateSequence(committed.first()) { committed.next().takeIf { it != '\uFFFF' } }.joinToString(""))
        assertNull(requests.getLocationOffset(0, 0))
        // A committed count of 1 commits é and leaves ab composing, inserted at the caret at 2.
        requests.onInputMethodEvent(InputMethodEvent(JPanel(), InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, AttributedString("éab").iterator, 1, null, null))
        val state = requests.editorSession.state
        assertEquals("01éab23456789", state.toString())
        assertEquals("ab", requests.composingText)
        // The composition now covers ab at 3..5, and the selection starts right after it.
        assertEquals(IntPair.pack(3, 5), state.composition.packedValue)
        assertEquals(5, TextRange.getStart(state.selection))
    }

    class RecordingContext : InputContext() {
        val calls = mutableListOf<String>()
        override fun dispatchEvent(event: AWTEvent) { calls += "dispatch ${event.id}" }
        override fun endComposition() { calls += "end" }
        override fun setCompositionEnabled(enable: Boolean) { calls += "enabled $enable" }
    }

    /** CUI-3: the input-context proxy forwards to the current context, and does nothing without one. */
    @Test
    fun cui3InputContextProxy() {
        val target = RecordingContext()
        var current: InputContext? = target
        // Both lambdas read current, so changing it redirects or disconnects the proxy.
        val proxy = DelegatingInputContext(InputContextHost { current }) { current }
        proxy.setCompositionEnabled(true)
        proxy.dispatchEvent(FocusEvent(JPanel(), FocusEvent.FOCUS_GAINED))
        proxy.dispatchEvent(FocusEvent(JPanel(), FocusEvent.FOCUS_LOST))
        // Focus gain is forwarded at once; on focus loss two end calls reach the context before
        // the event.
        assertEquals(listOf("enabled true", "dispatch 1004", "end", "end", "dispatch 1005"), target.calls)
        current = null
        assertFalse(proxy.isCompositionEnabled)
        assertNull(proxy.locale)
        assertFalse(proxy.selectInputMethod(Locale.US))
        proxy.endComposition()
        proxy.dispatchEvent(FocusEvent(JPanel(), FocusEvent.FOCUS_GAINED))
        // Nothing reached the old context once current became null.
        assertEquals(5, target.calls.size)
    }
}
