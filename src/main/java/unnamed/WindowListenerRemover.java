/*
 * Shared function reference that removes a listener from an AWT window when invoked with the
 * window and the listener.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.WindowListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WindowListenerRemover extends FunctionReferenceImpl implements Function2 {
   public static final WindowListenerRemover instance = new WindowListenerRemover();

   @Override
   public final Object invoke(Object window, Object listener) {
      ((Window)window).removeWindowListener((WindowListener)listener);
      // Always returns Unit.INSTANCE as its result.
      return Unit.INSTANCE;
   }

   public WindowListenerRemover() {
      // Arity 2 matches the two arguments. The owner class, name and JVM signature describe the
      // referenced method.
      super(2, Window.class, "removeWindowListener", "removeWindowListener(Ljava/awt/event/WindowListener;)V", 0);
   }
}
