/*
 * Immutable snapshot of a deletion flow's UI state: the outcome of a pre-delete check, two
 * progress flags, the outcome of the deletion and the callback that receives events. Equality,
 * hashing and the text form cover all five fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteState implements UiState {

    public final DeleteOutcome checkBeforeDelete;

    public final boolean hasDeletionStarted;

    public final boolean shouldShowDeletionConfirmation;

    public final DeleteOutcome deletionResult;

    /**
     * Takes part in equality, so two states with otherwise equal data are unequal unless their
     * sinks also compare equal.
     */
    public final Function1 eventSink;

    public DeleteState(final DeleteOutcome checkBeforeDelete, final boolean hasDeletionStarted, final boolean shouldShowDeletionConfirmation, final DeleteOutcome deletionResult, final Function1 eventSink) {
        super();
        this.checkBeforeDelete = checkBeforeDelete;
        this.hasDeletionStarted = hasDeletionStarted;
        this.shouldShowDeletionConfirmation = shouldShowDeletionConfirmation;
        this.deletionResult = deletionResult;
        this.eventSink = eventSink;
    }

    @Override
    public final String toString() {
        // The text form is labelled State, not with the class name.
        return "State(checkBeforeDelete=" + this.checkBeforeDelete + ", hasDeletionStarted=" + this.hasDeletionStarted + ", shouldShowDeletionConfirmation=" + this.shouldShowDeletionConfirmation + ", deletionResult=" + this.deletionResult + ", eventSink=" + this.eventSink + ')';
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on both outcomes and on the sink, so all three must be non-null
        // here, whereas equals compares them through the null-tolerant areEqual. The two booleans
        // are folded in through HashUtils.combine.
        return ((HashUtils.combine(HashUtils.combine(this.checkBeforeDelete.hashCode() * 31, 31, this.hasDeletionStarted), 31, this.shouldShowDeletionConfirmation) + this.deletionResult.hashCode()) * 31) + this.eventSink.hashCode();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteState)) {
            return false;
        }
        final DeleteState state = (DeleteState)other;
        if (!Intrinsics.areEqual(this.checkBeforeDelete, state.checkBeforeDelete)) {
            return false;
        }
        if (this.hasDeletionStarted != state.hasDeletionStarted) {
            return false;
        }
        if (this.shouldShowDeletionConfirmation != state.shouldShowDeletionConfirmation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deletionResult, state.deletionResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventSink, state.eventSink)) {
            return false;
        }
        return true;
    }
}
