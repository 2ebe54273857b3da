/*
 * Serializes SyncState as a four-element structure: a remote, lists of senders and receivers, and
 * a last-modification instant. The two list serializers come lazily from slots 1 and 2 of
 * SyncState.serializers, while the remote and the instant use fixed singleton serializers.
 * childSerializers, serialize and deserialize must use the same serializer for each index, or
 * encoded data would not read back. Decoding accepts elements in whatever order the decoder
 * reports them and records which ones arrived in a bitmask passed to the SyncState constructor.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.time.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InstantSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SyncStateSerializer
        implements GeneratedSerializer {
    public static final SyncStateSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SyncStateSerializer serializer;
        INSTANCE = serializer = new SyncStateSerializer();
        // The descriptor declares four element slots, which the following addElement calls fill in
        // index order 0 to 3. Passing false marks each element as not optional. serialize and
        // deserialize address the elements by these index numbers.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ny9", serializer, 4);
        generatedDescriptor.addElement("remote", false);
        generatedDescriptor.addElement("senders", false);
        generatedDescriptor.addElement("receivers", false);
        generatedDescriptor.addElement("lastModification", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 1 and 2 of the lazy array are resolved with getValue on every call; slots 0 and 3
        // are not read here.
        Lazy[] serializers = SyncState.serializers;
        return new KSerializer[]{RemoteSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue(), InstantSerializer.INSTANCE
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SyncState syncState = (SyncState) value;
        SerialDescriptor descriptor = SyncStateSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] serializers = SyncState.serializers;
        // Elements are written in index order, each with the serializer that deserialize uses for
        // the same index.
        output.encodeSerializableElement(descriptor, 0, RemoteSerializer.INSTANCE, syncState.remote);
        output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), syncState.senders);
        output.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), syncState.receivers);
        output.encodeSerializableElement(descriptor, 3, InstantSerializer.INSTANCE, syncState.lastModification);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SyncStateSerializer.descriptor;
        boolean readMore = true;
        // seen gains bit 1, 2, 4 or 8 for elements 0 to 3. For example, input holding only remote
        // and lastModification yields 1|8 = 9, and that mask reaches the SyncState constructor
        // with senders and receivers still null.
        int seen = 0;
        Remote remote = null;
        List senders = null;
        List receivers = null;
        Instant timestamp = null;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = SyncState.serializers;
        while (readMore) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    readMore = false;
                    break;
                case 0:
                    // The earlier value is passed back in, so a repeated index lets the decoder
                    // build on what was already read instead of starting from null.
                    remote = input.decodeSerializableElement(descriptor, 0, RemoteSerializer.INSTANCE, remote);
                    seen |= 1;
                    break;
                case 1:
                    senders = (List) input.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), senders);
                    seen |= 2;
                    break;
                case 2:
                    receivers = (List) input.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), receivers);
                    seen |= 4;
                    break;
                case 3:
                    timestamp = input.decodeSerializableElement(descriptor, 3, InstantSerializer.INSTANCE, timestamp);
                    seen |= 8;
                    break;
                default:
                    // Any index other than DECODE_DONE or 0 to 3 is rejected, so unexpected fields
                    // fail the whole decode.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after DECODE_DONE ends the loop, closing the structure that
        // beginStructure opened.
        input.endStructure(descriptor);
        return new SyncState(seen, remote, senders, receivers, timestamp);
    }
}
