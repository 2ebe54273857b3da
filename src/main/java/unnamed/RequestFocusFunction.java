/*
 * A zero-argument function reference bound to a FocusableNode. Invoking it calls the node's focus
 * owner with requestFocus(7) and returns the boolean result boxed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RequestFocusFunction extends FunctionReferenceImpl implements Function0 {

    public RequestFocusFunction(FocusableNode node) {
        // The name and signature strings are the reference's metadata for its equality and string
        // form; invoke does not read them.
        super(0, node, FocusableNode.class, "requestFocus", "requestFocus()Z", 0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((FocusableNode) this.receiver).focusOwner.requestFocus(7));
    }
}
