/*
 * Serializes a structure as one required element named value, at index 0. Subclasses supply that
 * element's serializer, read the value from a structure, and build a structure from the seen mask
 * and the decoded value; this class handles the descriptor and the encode and decode loops.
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
 * Serializer for a structure with one required element, "value". Subclasses give the element's
 * serializer, read the value off the structure and build the structure from the seen mask and value.
 */
public abstract class OneValueSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;

    protected OneValueSerializer(String serialName) {
        // The 1 is the element count; false in addElement marks value as required, not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(serialName, this, 1);
        pluginDescriptor.addElement("value", false);
        this.descriptor = pluginDescriptor;
    }

    protected abstract KSerializer valueSerializer();

    protected abstract Object valueOf(Object structure);

    protected abstract Object create(int seen, Object value);

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{valueSerializer()};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CompositeEncoder output = encoder.beginStructure(this.descriptor);
        // The whole structure is written as the one element, using the subclass's serializer on
        // the value it extracts.
        output.encodeSerializableElement(this.descriptor, 0, valueSerializer(), valueOf(value));
        output.endStructure(this.descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(this.descriptor);
        // seen gets bit 0 once value is read; a structure with no elements reaches create with
        // seen 0 and value null.
        int seen = 0;
        Object value = null;
        while (true) {
            // Elements are read in whatever order the decoder reports until DECODE_DONE.
            int index = input.decodeElementIndex(this.descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                input.endStructure(this.descriptor);
                return create(seen, value);
            }
            // Any index other than 0 is rejected, since the descriptor has only one element.
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            // The previous value is passed back in, so a repeated value element is decoded with
            // the earlier one as its old value.
            value = input.decodeSerializableElement(this.descriptor, 0, valueSerializer(), value);
            seen |= 1;
        }
    }
}
