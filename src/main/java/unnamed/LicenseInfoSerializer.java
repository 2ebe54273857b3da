package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for tv7 with fields 0 to 3 in declaration order. The descriptor, child serializers,
 * decode branches and encode calls must all keep this order.
 */
public final class LicenseInfoSerializer implements q35 {
    public static final LicenseInfoSerializer INSTANCE;
    private static final e8d descriptor;

    static {
        LicenseInfoSerializer licenseInfoSerializer = new LicenseInfoSerializer();
        INSTANCE = licenseInfoSerializer;
        sea pluginDescriptor = new sea("tv7", licenseInfoSerializer, 4);
        pluginDescriptor.a("name", false);
        pluginDescriptor.a("url", false);
        pluginDescriptor.a("licenseType", false);
        pluginDescriptor.a("licenseUrl", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object a(gm2 decoder) {
        e8d serialDescriptor = descriptor;
        bn1 compositeDecoder = decoder.b(serialDescriptor);
        da7[] childSerializers = tv7.e;
        String name = null;
        String url = null;
        ew7 licenseType = null;
        String licenseUrl = null;
        boolean reading = true;
        // Field n read sets bit n. Example: all four fields read gives 15. The mask goes unchanged
        // to the tv7 constructor.
        int seenFields = 0;
        while (reading) {
            int index = compositeDecoder.c(serialDescriptor);
            // -1 marks the end of input; any index above 3 throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                name = compositeDecoder.a(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                url = compositeDecoder.a(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                // The earlier licenseType is passed along in case the field repeats.
                licenseType = (ew7) compositeDecoder.b(serialDescriptor, 2, (hw6) childSerializers[2].getValue(), licenseType);
                seenFields |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                licenseUrl = compositeDecoder.a(serialDescriptor, 3);
                seenFields |= 8;
            }
        }
        // The structure must be ended after the loop and before the object is built.
        compositeDecoder.a(serialDescriptor);
        return new tv7(seenFields, name, url, licenseType, licenseUrl);
    }

    @Override
    public final e8d getDescriptor() {
        return descriptor;
    }

    @Override
    public final hw6[] a() {
        da7[] childSerializers = tv7.e;
        Object[] serializers = new hw6[4];
        vce stringSerializer = vce.a;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = childSerializers[2].getValue();
        serializers[3] = stringSerializer;
        return (hw6[]) serializers;
    }

    @Override
    public final void a(fz3 encoder, Object obj) {
        tv7 licenseInfo = (tv7) obj;
        e8d serialDescriptor = descriptor;
        cn1 compositeEncoder = encoder.b(serialDescriptor);
        da7[] childSerializers = tv7.e;
        // All four fields are always written, in index order.
        compositeEncoder.a(serialDescriptor, 0, licenseInfo.a);
        compositeEncoder.a(serialDescriptor, 1, licenseInfo.b);
        compositeEncoder.a(serialDescriptor, 2, (hw6) childSerializers[2].getValue(), licenseInfo.c);
        compositeEncoder.a(serialDescriptor, 3, licenseInfo.d);
        compositeEncoder.a(serialDescriptor);
    }
}
