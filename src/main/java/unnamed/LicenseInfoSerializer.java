/*
 * Converts LicenseInfo to and from any kotlinx.serialization format as a structure of three
 * strings and one LicenseType. Deserializing reads element indices in whatever order the decoder
 * gives and records which ones were seen in a bitmask. It then passes the mask and the values to
 * the LicenseInfo constructor. Serializing writes all four fields in index order. The LicenseType
 * serializer is taken lazily from slot 2 of LicenseInfo.serializers in every method that needs it.
 */
package unnamed;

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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for LicenseInfo with fields 0 to 3 in declaration order. The descriptor, child serializers,
 * decode branches and encode calls must all keep this order.
 */
public final class LicenseInfoSerializer implements GeneratedSerializer {
    public static final LicenseInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LicenseInfoSerializer licenseInfoSerializer = new LicenseInfoSerializer();
        INSTANCE = licenseInfoSerializer;
        // The descriptor is built once for the singleton, under the serial name tv7 with four
        // elements, each marked not optional by the false flag.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tv7", licenseInfoSerializer, 4);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("url", false);
        pluginDescriptor.addElement("licenseType", false);
        pluginDescriptor.addElement("licenseUrl", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Only slot 2 is read from this array; the string fields use the built-in string element
        // calls.
        Lazy[] childSerializers = LicenseInfo.serializers;
        String name = null;
        String url = null;
        LicenseType licenseType = null;
        String licenseUrl = null;
        boolean reading = true;
        // Field n read sets bit n. Example: all four fields read gives 15. The mask goes unchanged
        // to the LicenseInfo constructor.
        int seenFields = 0;
        while (reading) {
            // Elements may arrive in any order. A repeated index overwrites the earlier value, and
            // for the LicenseType element the previous value is handed to the decoder as the old
            // value.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                licenseType = (LicenseType) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) childSerializers[2].getValue(), licenseType);
                seenFields |= 4;
            } else {
                if (index != 3) {
                    // Any index outside 0 to 3 that is not DECODE_DONE aborts decoding here,
                    // before endStructure is called.
                    throw new UnknownFieldException(index);
                }
                licenseUrl = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Fields never read stay null with their bit clear. Example: reading only name and url
        // gives mask 3, with licenseType and licenseUrl left null.
        return new LicenseInfo(seenFields, name, url, licenseType, licenseUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = LicenseInfo.serializers;
        // The array is created as KSerializer[], so the cast on return holds. Its slots must
        // follow the descriptor's element order.
        Object[] serializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = childSerializers[2].getValue();
        serializers[3] = stringSerializer;
        return (KSerializer[]) serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LicenseInfo licenseInfo = (LicenseInfo) obj;
        SerialDescriptor serialDescriptor = descriptor;
        // Every field is written unconditionally, so the output always carries all four elements.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = LicenseInfo.serializers;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, licenseInfo.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, licenseInfo.url);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) childSerializers[2].getValue(), licenseInfo.licenseType);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, licenseInfo.licenseUrl);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
