package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that sets the window's visibility to the value captured at construction; create
 * copies both captured values into each new instance.
 */
public final class WindowVisibilityAction extends cge implements Function2 {
    public final boolean $visible;
    public final bxb $window;

    public WindowVisibilityAction(boolean visible, bxb window, f42 continuation) {
        super(2, continuation);
        this.$visible = visible;
        this.$window = window;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g8c.a(result);
        vv.a(this.$window).setVisible(this.$visible);
        return uff.a;
    }

    @Override
    public final f42 create(Object value, f42 continuation) {
        return new WindowVisibilityAction(this.$visible, this.$window, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs on a freshly created instance, so concurrent runs never share one
        // continuation.
        return ((WindowVisibilityAction) create(scope, (f42) continuation)).invokeSuspend(uff.a);
    }
}
