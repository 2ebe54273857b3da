/*
 * Serializable value describing an audio data transport: stream type, port and an optional host
 * address override. The one-argument constructor fixes the type to Udp and leaves the override
 * null. The four-argument constructor takes a bit mask of decoded fields and throws when any of
 * the three is missing. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ProtoAudioDataTransport {
    public static final Companion Companion = new Companion();
    /**
     * Lazy child serializers in field order: only type has one, and the port and override slots
     * are null.
     */
    public static final Lazy[] childSerializers;
    public final ProtoAudioStreamType type;
    public final int port;
    public final String sendToHostAddressOverride;

    static {
        // PUBLICATION mode lets several threads compute the value, and they all use the first one
        // published.
        Lazy typeSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ProtoAudioStreamType.Companion.serializer());
        childSerializers = new Lazy[]{typeSerializer, null, null};
    }

    public ProtoAudioDataTransport(int port) {
        this.type = ProtoAudioStreamType.Udp;
        this.port = port;
        this.sendToHostAddressOverride = null;
    }

    // seen has one bit per field present in the decoded input; all three are required
    public ProtoAudioDataTransport(int seen, ProtoAudioStreamType type, int port, String sendToHostAddressOverride) {
        // All three low bits must be set; seen 5 (type and override) fails because port is
        // missing.
        if (7 == (seen & 7)) {
            this.type = type;
            this.port = port;
            this.sendToHostAddressOverride = sendToHostAddressOverride;
            return;
        }
        // throwMissingFieldException throws, so the throw null after it is never reached.
        PluginExceptionsKt.throwMissingFieldException(seen, 7, ProtoAudioDataTransportSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final String toString() {
        return "ProtoAudioDataTransport(type=" + this.type + ", port=" + this.port + ", sendToHostAddressOverride=" + this.sendToHostAddressOverride + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode() * 31;
        result = IntHashing.combine(this.port, result, 31);
        return result + (this.sendToHostAddressOverride == null ? 0 : this.sendToHostAddressOverride.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtoAudioDataTransport)) {
            return false;
        }
        ProtoAudioDataTransport audioDataTransport = (ProtoAudioDataTransport) other;
        // type is compared by reference; the override is compared with null handled on either
        // side.
        if (this.type != audioDataTransport.type || this.port != audioDataTransport.port || !Intrinsics.areEqual(this.sendToHostAddressOverride, audioDataTransport.sendToHostAddressOverride)) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        public final KSerializer<ProtoAudioDataTransport> serializer() {
            return ProtoAudioDataTransportSerializer.INSTANCE;
        }
    }
}
