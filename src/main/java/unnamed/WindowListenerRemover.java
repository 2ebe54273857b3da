package unnamed;

import java.awt.Window;
import java.awt.event.WindowListener;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function form of Window.removeWindowListener, shared as a single instance.
 */
public final class WindowListenerRemover extends wx4 implements Function2 {
   public static final WindowListenerRemover instance = new WindowListenerRemover();

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((Window)p1).removeWindowListener((WindowListener)p2);
      // Always returns uff.a as its result.
      return uff.a;
   }

   public WindowListenerRemover() {
      super(2, Window.class, "removeWindowListener", "removeWindowListener(Ljava/awt/event/WindowListener;)V", 0);
   }
}
