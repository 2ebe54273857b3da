/*
 * Coroutine body that sets the AWT window held in the Ref to the captured visibility. create
 * builds a fresh instance for each start, and invoke runs its single step at once, since the body
 * has no suspension point.
 */
package unnamed;

import java.awt.Window;

import androidx.compose.ui.node.Ref;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WindowVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final Ref window;

    public WindowVisibilityAction(boolean visible, Ref window, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.window = window;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is thrown here, before the window is touched.
        ResultKt.throwOnFailure(result);
        ((Window) this.window.getValue()).setVisible(this.visible);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only visible and window are carried over.
        return new WindowVisibilityAction(this.visible, this.window, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WindowVisibilityAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
