/*
 * Holds one Waiter and renders it in toString as "WaiterEB(" followed by the waiter's own string
 * form and a closing parenthesis.
 */
package unnamed;

import kotlinx.coroutines.Waiter;

public final class WaiterWrapper {
    public final Waiter waiter;

    public WaiterWrapper(Waiter eventWaiter) {
        this.waiter = eventWaiter;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WaiterEB(").append(this.waiter).append(')').toString();
    }
}
