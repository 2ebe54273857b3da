/*
 * Checks desktop window helpers against real AWT objects, so a display is needed.
 * WindowVisibilityAction and TransferDataFetcher are run as suspend lambdas through run. The other
 * tests call listener removal, the transparency property and mouse forwarding directly. Each
 * window created is disposed in finally.
 */
package unnamed

import androidx.compose.ui.node.Ref
import java.awt.Frame
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.event.WindowAdapter
import java.io.IOException
import javax.swing.JPanel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** Needs a display: CI runs it under Xvfb. */
class DesktopWindowTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(block: Any): T = runBlocking { (block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)() } as T

    /** CUI-9: a window is shown and hidden by the action; a listener is removed through the function value. */
    @Test
    fun cui9WindowVisibilityAndListener() {
        val frame = Frame()
        try {
            // The action reads its window from this Ref.
            val window = Ref<Frame>().apply { value = frame }
            // Showing the window completes with Unit.
            assertSame(Unit, run(WindowVisibilityAction(true, window, null)))
            assertTrue(frame.isVisible)
            run<Any>(WindowVisibilityAction(false, window, null))
            assertFalse(frame.isVisible)
            val listener = object : WindowAdapter() {}
            frame.addWindowListener(listener)
            // The shared function value takes the window and the listener to remove.
            WindowListenerRemover.instance.invoke(frame, listener)
            assertFalse(listener in frame.windowListeners)
        } finally {
            // Releases the native window even when an assertion fails.
            frame.dispose()
        }
    }

    /** CUI-9: transparency as a property: the content turns see-through and the shadow goes. */
    @Test
    fun cui9Transparency() {
        val target = TransparencyTarget()
        try {
            val property = IsTransparentProperty(target)
            property.set(true)
            assertEquals(true, property.get())
            // Transparency also makes the content non-opaque and switches off the Window.shadow
            // client property.
            assertFalse(target.state.isOpaque)
            assertEquals(false, target.rootPane.getClientProperty("Window.shadow"))
            // Setting null throws and leaves the value true.
            assertThrows(NullPointerException::class.java) { property.set(null) }
            assertEquals(true, property.get())
        } finally {
            target.dispose()
        }
    }

    /** CUI-9: mouse events reach the handler, wheel events its scroll side; clicks are not forwarded. */
    @Test
    fun cui9MouseForwarding() {
        val received = mutableListOf<String>()
        // Pointer events go to the first lambda and wheel events to the second.
        val forwarder = MouseEventForwarder(MouseHandler({ received += "pointer ${it.id}" }, { received += "scroll ${it.wheelRotation}" }))
        val source = JPanel()
        // Every event has the same source, position and click count; only the id varies.
        fun event(id: Int) = MouseEvent(source, id, 0L, 0, 1, 1, 1, false)
        forwarder.mousePressed(event(MouseEvent.MOUSE_PRESSED))
        forwarder.mouseReleased(event(MouseEvent.MOUSE_RELEASED))
        forwarder.mouseClicked(event(MouseEvent.MOUSE_CLICKED))
        forwarder.mouseEntered(event(MouseEvent.MOUSE_ENTERED))
        forwarder.mouseExited(event(MouseEvent.MOUSE_EXITED))
        forwarder.mouseDragged(event(MouseEvent.MOUSE_DRAGGED))
        forwarder.mouseMoved(event(MouseEvent.MOUSE_MOVED))
        forwarder.mouseWheelMoved(MouseWheelEvent(source, MouseEvent.MOUSE_WHEEL, 0L, 0, 1, 1, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -2))
        // The AWT ids are pressed 501, released 502, entered 504, exited 505, dragged 506 and
        // moved 503. Clicked, 500, never arrives, and the wheel passes its rotation of -2.
        assertEquals(listOf(501, 502, 504, 505, 506, 503).map { "pointer $it" } + "scroll -2", received)
    }

    private fun transferable(data: Any) = object : StringSelection("") {
        // Returns the data for any flavor, or throws it when it is an IOException.
        override fun getTransferData(flavor: DataFlavor) = if (data is IOException) throw data else data
    }

    /** CUI-9: a transferable's data is read for the payload flavor; other data, none, or a read failure give null. */
    @Test
    fun cui9TransferData() {
        val payload = FlavorPayload("dropped")
        assertSame(payload, run(TransferDataFetcher(transferable(payload), null)))
        // Data that is not a FlavorPayload gives null.
        assertNull(run(TransferDataFetcher(transferable("text"), null)))
        // A read failure with IOException gives null rather than failing.
        assertNull(run(TransferDataFetcher(transferable(IOException("gone")), null)))
        assertNull(run(TransferDataFetcher(null, null)))
        // An unsupported flavor is not caught: the exception passes through.
        assertThrows(UnsupportedFlavorException::class.java) { run<Any?>(TransferDataFetcher(StringSelection("text"), null)) }
    }
}
