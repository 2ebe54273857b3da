package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives a component's mouse input: wheel events go to the scroll handler, the others to the
 * pointer handler.
 */
public final class MouseHandler {
    public final Function1<MouseEvent, Unit> onPointerEvent;
    public final Function1<MouseWheelEvent, Unit> onScrollEvent;

    public MouseHandler(Function1<MouseEvent, Unit> onPointerEvent, Function1<MouseWheelEvent, Unit> onScrollEvent) {
        this.onPointerEvent = onPointerEvent;
        this.onScrollEvent = onScrollEvent;
    }

    public static void handle(MouseHandler handler, MouseEvent event) {
        handler.onPointerEvent.invoke(event);
    }

    public static void handle(MouseHandler handler, MouseWheelEvent event) {
        handler.onScrollEvent.invoke(event);
    }
}
