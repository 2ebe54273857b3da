/*
 * Encodes and decodes Licenses as a structure with one element, at index 0, using the list
 * serializer held lazily in Licenses.serializers[0]. deserialize reads element indices until the
 * decoder reports done. It keeps the last decoded list, records bit 0 in seen, and then passes
 * both to the Licenses constructor that takes a seen mask.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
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
 * Serializer for Licenses: one required element, "libraries".
 */
public final class LicensesSerializer implements GeneratedSerializer {
    public static final LicensesSerializer INSTANCE = new LicensesSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 1 must match the single addElement call; false marks libraries as
        // not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("Licenses", INSTANCE, 1);
        pluginDescriptor.addElement("libraries", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // This is the same lazily created serializer that serialize and deserialize use for the
        // element.
        return new KSerializer[]{(KSerializer) Licenses.serializers[0].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Licenses licenses = (Licenses) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, (KSerializer) Licenses.serializers[0].getValue(), licenses.libraries);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = Licenses.serializers;
        int seen = 0;
        List libraries = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            // If the input ends before any element, seen stays 0 and libraries stays null.
            if (index == CompositeDecoder.DECODE_DONE) {
                input.endStructure(descriptor);
                return new Licenses(seen, libraries);
            }
            // Any index other than 0 is rejected with UnknownFieldException.
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            // A repeated index 0 decodes again, and the earlier list is passed as the previous
            // value.
            libraries = (List) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), libraries);
            seen |= 1;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
