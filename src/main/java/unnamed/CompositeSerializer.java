/*
 * Serializes CompositeArray as a structure with one static descriptor named Composite, whose
 * element serializer is fetched from CompositeArray.childSerializers each time it is needed.
 * serialize writes that single element. deserialize reads elements until the decoder reports done,
 * records the ones it saw in a bit mask, and passes the mask and the items to CompositeArray's
 * constructor.
 */
package unnamed;

import java.util.List;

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
 * Serializer of CompositeArray: one required field, items (index 0).
 */
public final class CompositeSerializer implements GeneratedSerializer<CompositeArray> {
    /**
     * INSTANCE is declared before descriptor, so the descriptor's constructor receives a non-null
     * serializer reference under Java's static initialization order.
     */
    public static final CompositeSerializer INSTANCE = new CompositeSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("Composite", INSTANCE, 1);

    static {
        descriptor.addElement("items", false);
    }

    private CompositeSerializer() {
    }

    private static KSerializer itemsSerializer() {
        return (KSerializer) CompositeArray.childSerializers[0].getValue();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[] {itemsSerializer()};
    }

    @Override
    public final void serialize(Encoder encoder, CompositeArray value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, itemsSerializer(), value.items);
        output.endStructure(descriptor);
    }

    @Override
    public final CompositeArray deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int seen = 0;
        List items = null;
        // Elements may come in any order and may repeat. When items repeats, the list decoded so
        // far is passed as the old value to decodeSerializableElement.
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            items = (List) input.decodeSerializableElement(descriptor, 0, itemsSerializer(), items);
            // Bit 0 marks that items was read. If the input never contains it, seen stays 0 and
            // items stays null, and both are passed on unchanged.
            seen |= 1;
        }
        input.endStructure(descriptor);
        return new CompositeArray(seen, items);
    }
}
