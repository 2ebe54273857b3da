/*
 * Converts ProtoAudioDataTransport to and from kotlinx.serialization's element form as a structure
 * of three elements. serialize writes the elements in index order. deserialize accepts them in
 * whatever order the decoder reports them and records in a bit mask which ones arrived, then hands
 * the mask and the values to the class's constructor. The serializer for the type element comes
 * from ProtoAudioDataTransport's own childSerializers table, so both directions and
 * childSerializers use the same one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of ProtoAudioDataTransport: type (index 0), port (1) and sendToHostAddressOverride
 * (2, nullable), all required.
 */
public final class ProtoAudioDataTransportSerializer implements GeneratedSerializer<ProtoAudioDataTransport> {
    /**
     * INSTANCE must be initialised before descriptor, because descriptor is built with it; in the
     * other order the descriptor would be given null.
     */
    public static final ProtoAudioDataTransportSerializer INSTANCE = new ProtoAudioDataTransportSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("ProtoAudioDataTransport", INSTANCE, 3);
    private static final KSerializer<String> overrideSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);

    static {
        // The order of these calls fixes the element indexes 0, 1 and 2 that serialize and
        // deserialize use, and false marks each element as required.
        descriptor.addElement("type", false);
        descriptor.addElement("port", false);
        descriptor.addElement("sendToHostAddressOverride", false);
    }

    private ProtoAudioDataTransportSerializer() {
    }

    private static KSerializer typeSerializer() {
        return (KSerializer) ProtoAudioDataTransport.childSerializers[0].getValue();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[] {typeSerializer(), IntSerializer.INSTANCE, overrideSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, ProtoAudioDataTransport value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, typeSerializer(), value.type);
        output.encodeIntElement(descriptor, 1, value.port);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.sendToHostAddressOverride);
        output.endStructure(descriptor);
    }

    @Override
    public final ProtoAudioDataTransport deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int seen = 0;
        ProtoAudioStreamType type = null;
        int port = 0;
        String override = null;
        // decodeElementIndex yields the index of each element present until it returns
        // DECODE_DONE; an index outside 0 to 2 ends decoding with UnknownFieldException.
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            switch (index) {
                case 0:
                    type = (ProtoAudioStreamType) input.decodeSerializableElement(descriptor, 0, typeSerializer(), type);
                    // Each index sets one bit: type sets 1, port sets 2 and override sets 4. An
                    // input with only type and port gives seen = 3, and the missing override shows
                    // as an unset bit 4.
                    seen |= 1;
                    break;
                case 1:
                    port = input.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    override = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, override);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ProtoAudioDataTransport(seen, type, port, override);
    }
}
