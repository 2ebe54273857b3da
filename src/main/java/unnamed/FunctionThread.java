/*
 * Thread whose run body invokes the given function once, on the started thread.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionThread extends Thread {
    public final Function0 action;

    public FunctionThread(final
    Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
