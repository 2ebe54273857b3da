/*
 * Writes and reads OneOfValue as a structure with no elements. serialize opens the structure and
 * closes it at once. deserialize accepts only an immediate end and builds a new OneOfValue each
 * time. The descriptor declares zero elements, so childSerializers returns an empty array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for OneOfValue, a structure without elements.
 */
public final class ValueSerializer implements GeneratedSerializer, Serializer {
    public static final ValueSerializer INSTANCE = new ValueSerializer();
    /**
     * With an element count of 0, any element index the decoder reports is unknown.
     */
    private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("ProtoAudioSinkError.OpusDecodingFailed", INSTANCE, 0);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int index = input.decodeElementIndex(descriptor);
        // A structure without elements reads nothing but its end.
        if (index != CompositeDecoder.DECODE_DONE) {
            // Any element in the input is a field this type does not have, so reading fails rather
            // than skipping it.
            throw new UnknownFieldException(index);
        }
        input.endStructure(descriptor);
        return new OneOfValue();
    }
}
