/*
 * An audio sink error case with one required value. The class is serialized through
 * AudioTrackUnknownPayload's serializers and its own descriptor. The seen-mask constructor is the
 * path used when decoding, and it fails when value is absent. equals, hashCode and toString all
 * depend on value alone.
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

/**
 * The PUBLICATION mode lets several threads build the serializer at once, but all of them then use
 * the single value that gets stored.
 */
@Serializable
public final class AudioTrackUnknownPayload implements AudioSinkError {
    /**
     * Slot 0 lazily holds the serializer of value.
     */
    public static final Lazy[] serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer("ProtoAudioSinkError.AudioTrackUnknown", AudioTrackValue.INSTANCE, new Annotation[0]))};
    public final AudioTrackValue value;

    public AudioTrackUnknownPayload(AudioTrackValue value) {
        this.value = value;
    }

    /**
     * Deserialization constructor. Bit 0 of seen marks value as present.
     */
    public AudioTrackUnknownPayload(int seen, AudioTrackValue value) {
        // For example, a seen of 0 fails this check and a seen of 1 passes it, because only bit 0
        // counts here.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AudioTrackUnknownSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }

    @Override
    public final String toString() {
        return "AudioTrackUnknown(value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        // Since equals compares value alone, hashCode also comes from value alone, so equal
        // payloads hash alike.
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioTrackUnknownPayload)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((AudioTrackUnknownPayload) other).value);
    }
}
