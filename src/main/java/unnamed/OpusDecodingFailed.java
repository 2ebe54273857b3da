/*
 * Carries the single value of an Opus decoding failure as an AudioSinkError, with equality and
 * hashing by that value, and a kotlinx.serialization form whose second constructor is the one used
 * when decoding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class OpusDecodingFailed implements AudioSinkError {
    public final OneOfValue value;

    public OpusDecodingFailed(OneOfValue value) {
        this.value = value;
    }

    /**
     * Deserialization constructor: the mask comes first; bit 0 marks value as present.
     */
    public OpusDecodingFailed(int seen, OneOfValue value) {
        // Example: seen = 0 means value was absent from the input, so the missing-field exception
        // is thrown with this class's descriptor; seen = 1 or 3 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, OpusDecodingFailedSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line is never reached; it only
            // marks the branch as not returning.
            throw null;
        }
        this.value = value;
    }

    @Override
    public final String toString() {
        return "OpusDecodingFailed(value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpusDecodingFailed)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((OpusDecodingFailed) other).value);
    }
}
