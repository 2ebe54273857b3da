/*
 * AWT mouse adapter that sends press, release, enter, exit, drag, move and wheel events to
 * MouseHandler.handle, together with the stored owner. mouseClicked is not overridden, so click
 * events are not forwarded from here.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public final class MouseEventForwarder extends MouseAdapter {

    public final MouseHandler owner;

    public MouseEventForwarder(MouseHandler mouseHandler) {
        this.owner = mouseHandler;
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        MouseHandler.handle(this.owner, mouseEvent);
    }

    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
        MouseHandler.handle(this.owner, mouseEvent);
    }

    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {
        MouseHandler.handle(this.owner, mouseEvent);
    }

    @Override
    public final void mouseExited(MouseEvent mouseEvent) {
        MouseHandler.handle(this.owner, mouseEvent);
    }

    /**
     * Drag and move callbacks arrive only if this adapter is also registered as a motion listener.
     * MouseAdapter implements the button, motion and wheel listener interfaces.
     */
    @Override
    public final void mouseDragged(MouseEvent mouseEvent) {
        MouseHandler.handle(this.owner, mouseEvent);
    }

    @Override
    public final void mouseMoved(MouseEvent mouseEvent) {
        MouseHandler.handle(this.owner, mouseEvent);
    }

    /**
     * Wheel events go to the same handle method, since MouseWheelEvent is a subclass of
     * MouseEvent.
     */
    @Override
    public final void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
        MouseHandler.handle(this.owner, mouseWheelEvent);
    }
}
