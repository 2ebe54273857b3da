/*
 * Error value wrapping a single ControlStatus, created directly or through the seen-mask
 * deserialization constructor. Equality delegates to the status, while hashCode reads only the
 * status's code field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MicDriverDeviceIoControlError implements AudioSinkError {
    public final ControlStatus value;
    public static final MicDriverDeviceIoControlErrorCompanion Companion;

    public MicDriverDeviceIoControlError(final ControlStatus value) {
        this.value = value;
    }

    /**
     * Deserialization constructor: bit 0 of seen marks value as present and must be set, otherwise a
     * missing-field exception is raised.
     */
    public MicDriverDeviceIoControlError(final int seen, final ControlStatus status) {
        if (0b1 != (seen & 0b1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0b1, MicDriverDeviceIoControlErrorSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this statement only ends the branch for
            // the compiler.
            throw null;
        }
        this.value = status;
    }

    @Override
    public final String toString() {
        return "MicDriverDeviceIoControlError(value=" + this.value + ')';
    }

    @Override
    public final int hashCode() {
        // Consistent with equals as long as equal statuses carry equal codes.
        return this.value.code.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MicDriverDeviceIoControlError)) {
            return false;
        }
        final MicDriverDeviceIoControlError micDriverDeviceIoControlError = (MicDriverDeviceIoControlError)o;
        // areEqual treats two null values as equal and otherwise calls equals on this.value.
        return Intrinsics.areEqual(this.value, micDriverDeviceIoControlError.value);
    }

     static {
         // The companion is created once, when the class is initialized.
         Companion = new MicDriverDeviceIoControlErrorCompanion();
     }
}
