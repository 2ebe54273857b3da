/*
 * Immutable value object holding an optional edit-strategy dialog state, a strategies list, an Lce
 * for the found audio device, a warning flag and an event sink function. The two getters satisfy
 * AdvancedStateSource for the flag and the sink. copy builds a new instance, replacing the first
 * three fields according to a bit mask while always carrying over the flag and sink. equals,
 * hashCode and toString cover all five fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdvancedState implements AdvancedStateSource {
    /**
     * May be null; hashCode maps null to 0, and equals compares it through the null-tolerant
     * Intrinsics.areEqual.
     */
    public final EditStrategyDialogState editStrategyDialogState;
    /**
     * hashCode dereferences this, foundAudioDeviceLce and eventSink directly, so all three must be
     * non-null for hashing to work.
     */
    public final List strategies;
    public final Lce foundAudioDeviceLce;
    public final boolean shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice;
    public final Function1 eventSink;

    public AdvancedState(EditStrategyDialogState editStrategyDialogState, List strategies, Lce foundAudioDeviceLce, boolean shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice, Function1 eventSink) {
        this.editStrategyDialogState = editStrategyDialogState;
        this.strategies = strategies;
        this.foundAudioDeviceLce = foundAudioDeviceLce;
        this.shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice = shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice;
        this.eventSink = eventSink;
    }

    // Copies the state; bits 1, 2 and 4 of the mask keep the current dialog state, strategies and lce.
    public static AdvancedState copy(AdvancedState advancedState, EditStrategyDialogState dialogState, List strategies, Lce lce, int mask) {
        // The passed values are the defaults, and set mask bits override them; for example, mask 5
        // keeps the current dialog state and Lce and takes only the new strategies.
        EditStrategyDialogState newDialogState = dialogState;
        List newStrategies = strategies;
        Lce newLce = lce;
        if ((mask & 1) != 0) {
            newDialogState = advancedState.editStrategyDialogState;
        }
        if ((mask & 2) != 0) {
            newStrategies = advancedState.strategies;
        }
        if ((mask & 4) != 0) {
            newLce = advancedState.foundAudioDeviceLce;
        }
        // The warning flag and event sink cannot be changed through copy; they always come from
        // advancedState.
        return new AdvancedState(newDialogState, newStrategies, newLce, advancedState.shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice, advancedState.eventSink);
    }

    @Override
    public final boolean getShouldShowWarningAboutConfigNameReferencingAnotherAudioDevice() {
        return this.shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice;
    }

    @Override
    public final Function1 getEventSink() {
        return this.eventSink;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvancedState)) {
            return false;
        }
        AdvancedState other = (AdvancedState) obj;
        // Two states are equal only if all five fields match, including the eventSink function
        // under its own equals.
        if (!Intrinsics.areEqual(this.editStrategyDialogState, other.editStrategyDialogState) || !Intrinsics.areEqual(this.strategies, other.strategies) || !Intrinsics.areEqual(this.foundAudioDeviceLce, other.foundAudioDeviceLce) || this.shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice != other.shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice || !Intrinsics.areEqual(this.eventSink, other.eventSink)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        EditStrategyDialogState dialogState = this.editStrategyDialogState;
        // For example, with a null dialog, a strategies hash of 1 and an Lce hash of 2, the value
        // passed to combine is (2 + (0*31 + 1)*31)*31 = 1023; the eventSink hash is added
        // afterwards.
        return this.eventSink.hashCode() + HashUtils.combine((this.foundAudioDeviceLce.hashCode() + ((dialogState == null ? 0 : dialogState.hashCode()) * 31 + this.strategies.hashCode()) * 31) * 31, 31, this.shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice);
    }

    public final String toString() {
        // The label reads "Advanced(" rather than the class name.
        return "Advanced(editStrategyDialogState=" + this.editStrategyDialogState + ", strategies=" + this.strategies + ", foundAudioDeviceLce=" + this.foundAudioDeviceLce + ", shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice=" + this.shouldShowWarningAboutConfigNameReferencingAnotherAudioDevice + ", eventSink=" + this.eventSink + ")";
    }
}
