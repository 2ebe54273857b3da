package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import androidx.compose.ui.node.Ref;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.jupiter.api.Test;

/** Needs a display: CI runs it under Xvfb. */
class DesktopWindowTest {
    /** CUI-9: a window is shown and hidden by the action, and a listener removed through the function value. */
    @Test
    void cui9WindowVisibilityAndListener() throws InterruptedException {
        Frame frame = new Frame();
        try {
            Ref<Frame> window = new Ref<>();
            window.setValue(frame);
            assertSame(Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new WindowVisibilityAction(true, window, null)));
            assertTrue(frame.isVisible());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new WindowVisibilityAction(false, window, null));
            assertFalse(frame.isVisible());
            WindowListener listener = new WindowAdapter() {
            };
            frame.addWindowListener(listener);
            assertSame(Unit.INSTANCE, WindowListenerRemover.instance.invoke(frame, listener));
            assertFalse(Arrays.asList(frame.getWindowListeners()).contains(listener));
        } finally {
            frame.dispose();
        }
    }

    /** CUI-9: transparency as a property: the content turns see-through and the shadow goes. */
    @Test
    void cui9Transparency() {
        TransparencyTarget target = new TransparencyTarget();
        try {
            IsTransparentProperty property = new IsTransparentProperty(target);
            property.set(Boolean.TRUE);
            assertEquals(Boolean.TRUE, property.get());
            assertFalse(target.state.isOpaque());
            assertEquals(Boolean.FALSE, target.getRootPane().getClientProperty("Window.shadow"));
            assertThrows(NullPointerException.class, () -> property.set(null));
            assertEquals(Boolean.TRUE, property.get());
        } finally {
            target.dispose();
        }
    }

    /** CUI-9: mouse events reach the handler, wheel events its scroll side; clicks are not forwarded. */
    @Test
    void cui9MouseForwarding() {
        List<String> received = new ArrayList<>();
        MouseEventForwarder forwarder = new MouseEventForwarder(new MouseHandler(event -> {
            received.add("pointer " + event.getID());
            return Unit.INSTANCE;
        }, event -> {
            received.add("scroll " + event.getWheelRotation());
            return Unit.INSTANCE;
        }));
        JPanel source = new JPanel();
        int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_EXITED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_MOVED};
        for (int id : ids) {
            MouseEvent event = new MouseEvent(source, id, 0L, 0, 1, 1, 1, false);
            switch (id) {
                case MouseEvent.MOUSE_PRESSED -> forwarder.mousePressed(event);
                case MouseEvent.MOUSE_RELEASED -> forwarder.mouseReleased(event);
                case MouseEvent.MOUSE_ENTERED -> forwarder.mouseEntered(event);
                case MouseEvent.MOUSE_EXITED -> forwarder.mouseExited(event);
                case MouseEvent.MOUSE_DRAGGED -> forwarder.mouseDragged(event);
                default -> forwarder.mouseMoved(event);
            }
        }
        forwarder.mouseClicked(new MouseEvent(source, MouseEvent.MOUSE_CLICKED, 0L, 0, 1, 1, 1, false));
        forwarder.mouseWheelMoved(new MouseWheelEvent(source, MouseEvent.MOUSE_WHEEL, 0L, 0, 1, 1, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -2));
        assertEquals(List.of("pointer 501", "pointer 502", "pointer 504", "pointer 505", "pointer 506", "pointer 503", "scroll -2"), received);
    }

    /** CUI-9: a transferable's data is read for the payload flavor; other data, none, or a read failure give null. */
    @Test
    void cui9TransferData() throws InterruptedException {
        FlavorPayload payload = new FlavorPayload("dropped");
        assertSame(payload, fetch(transferable(payload)));
        assertNull(fetch(transferable("text")));
        assertNull(fetch(transferable(new IOException("gone"))));
        assertNull(fetch(null));
        assertThrows(UnsupportedFlavorException.class, () -> fetch(new StringSelection("text")));
    }

    private static Object fetch(Transferable transferable) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TransferDataFetcher(transferable, null));
    }

    private static Transferable transferable(Object data) {
        return new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavors.flavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavors.flavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) throws IOException {
                if (data instanceof IOException) {
                    throw (IOException) data;
                }
                return data;
            }
        };
    }
}
