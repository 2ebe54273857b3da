/*
 * Collects focus targets and focus event nodes into two sets. On the first addition it hands
 * onRequestApplyChanges one InvalidateNodesFunction built on this invalidator. While
 * invalidationScheduled stays true, later additions only join the sets and request no further
 * pass.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Collects the focus nodes whose state may have changed and schedules one invalidation pass for
 * them all.
 */
public final class FocusInvalidator {
    public final FocusOwner focusOwner;
    public final Function1<Function0<Unit>, Unit> onRequestApplyChanges;
    /**
     * Being sets, these hold each node once, so scheduling the same node repeatedly queues it only
     * once.
     */
    public final MutableScatterSet eventNodes = new MutableScatterSet(0);
    public final MutableScatterSet targetNodes = new MutableScatterSet(0);
    public boolean invalidationScheduled;

    public FocusInvalidator(FocusOwner focusOwner, Function1<Function0<Unit>, Unit> onRequestApplyChanges) {
        this.focusOwner = focusOwner;
        this.onRequestApplyChanges = onRequestApplyChanges;
    }

    public final void scheduleInvalidation(FocusTarget node) {
        this.targetNodes.add(node);
        schedule();
    }

    public final void scheduleInvalidation(FocusEventNode node) {
        this.eventNodes.add(node);
        schedule();
    }

    private void schedule() {
        if (!this.invalidationScheduled) {
            // The flag is set before invoking, so a schedule call made during invoke does not
            // request a second pass.
            this.invalidationScheduled = true;
            this.onRequestApplyChanges.invoke(new InvalidateNodesFunction(this));
        }
    }
}
