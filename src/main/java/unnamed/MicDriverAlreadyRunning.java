/*
 * Serializable error value holding one EmptyValue field; a companion and a lazily built object
 * serializer support kotlinx.serialization, and equality depends only on the held value.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MicDriverAlreadyRunning implements AudioSinkError {
    public static final MicDriverAlreadyRunningCompanion Companion = new MicDriverAlreadyRunningCompanion();
    public static final Lazy[] childSerializers;
    public final EmptyValue value;

    static {
        // The serializer is built on first use; PUBLICATION mode lets several threads run the
        // initializer at once but keeps one result, which becomes the only entry of
        // childSerializers.
        Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                () -> new ObjectSerializer("com.azefsw.audioconnect.peer.api.session.receiver.types.ProtoAudioSinkError.MicDriverAlreadyRunning",
                EmptyValue.INSTANCE, new Annotation[0]));
        childSerializers = new Lazy[]{serializer};
    }

    public MicDriverAlreadyRunning(EmptyValue value) {
        this.value = value;
    }

    /**
     * Deserialization constructor: bit 0 of seen1 marks the value field as present, so seen1 = 1
     * assigns it and seen1 = 0 takes the missing-field path.
     */
    public MicDriverAlreadyRunning(int seen1, EmptyValue value) {
        if (1 == (seen1 & 1)) {
            this.value = value;
            return;
        }
        // Reports the missing field; it does not return normally
        PluginExceptionsKt.throwMissingFieldException(seen1, 1, MicDriverAlreadyRunningSerializer.INSTANCE.getDescriptor());
        // This throw ends the path where the final field stays unassigned.
        throw null;
    }

    @Override
    public final String toString() {
        return "MicDriverAlreadyRunning(value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        // The value is a singleton, so the hash is constant
        return 1320099644;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MicDriverAlreadyRunning)) {
            return false;
        } else {
            MicDriverAlreadyRunning that = (MicDriverAlreadyRunning) other;
            // Instances are equal exactly when their values compare equal through
            // Intrinsics.areEqual.
            return Intrinsics.areEqual(this.value, that.value);
        }
    }
}
