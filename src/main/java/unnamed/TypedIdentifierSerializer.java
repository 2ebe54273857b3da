/*
 * Writes and reads a TypedIdentifier as a structure of two elements. serialize writes identifier
 * with Identifier's serializer and kind with the serializer held in
 * TypedIdentifier.serializers[1]. deserialize takes elements in whatever order the decoder reports
 * them, notes which arrived in a bit mask, and passes that mask to the TypedIdentifier
 * constructor. childSerializers lists the same two serializers in element order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for TypedIdentifier: element 0 is identifier, element 1 is kind, both required.
 */
public final class TypedIdentifierSerializer implements GeneratedSerializer {
    public static final TypedIdentifierSerializer INSTANCE = new TypedIdentifierSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 2 and the order of the addElement calls fix the indexes 0 and 1
        // that serialize and deserialize use.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("TypedIdentifier", INSTANCE, 2);
        pluginDescriptor.addElement("identifier", false);
        pluginDescriptor.addElement("kind", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{Identifier.Companion.serializer(), (KSerializer) TypedIdentifier.serializers[1].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TypedIdentifier typed = (TypedIdentifier) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, Identifier.Companion.serializer(), typed.identifier);
        output.encodeSerializableElement(descriptor, 1, (KSerializer) TypedIdentifier.serializers[1].getValue(), typed.kind);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit 1 marks identifier as read and bit 2 marks kind, so reading both gives 3. The mask
        // goes to the constructor as it stands.
        int seen = 0;
        Identifier identifier = null;
        Kind kind = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    input.endStructure(descriptor);
                    return new TypedIdentifier(seen, identifier, kind);
                case 0:
                    // The previous value is passed in so the decoder can merge a repeated element.
                    // A duplicate sets the same bit again.
                    identifier = input.decodeSerializableElement(descriptor, 0, Identifier.Companion.serializer(), identifier);
                    seen |= 1;
                    break;
                case 1:
                    kind = (Kind) input.decodeSerializableElement(descriptor, 1, (KSerializer) TypedIdentifier.serializers[1].getValue(), kind);
                    seen |= 2;
                    break;
                default:
                    // Any index other than 0, 1 or DECODE_DONE is a field the descriptor does not
                    // declare, so decoding stops with an error.
                    throw new UnknownFieldException(index);
            }
        }
    }
}
