/*
 * Fits MicDriverOpenDriverDeviceError to OneValueSerializer under the serial name given below; its
 * single value element is a DriverErrorCode.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for MicDriverOpenDriverDeviceError.
 */
public final class MicDriverOpenDriverDeviceErrorSerializer extends OneValueSerializer {
    public static final MicDriverOpenDriverDeviceErrorSerializer INSTANCE = new MicDriverOpenDriverDeviceErrorSerializer();

    private MicDriverOpenDriverDeviceErrorSerializer() {
        super("ProtoAudioSinkErrorOneOf.MicDriverOpenDriverDeviceError");
    }

    @Override
    protected final KSerializer valueSerializer() {
        // The value element uses the serializer from DriverErrorCode's companion.
        return DriverErrorCode.Companion.serializer();
    }

    @Override
    protected final Object valueOf(Object structure) {
        return ((MicDriverOpenDriverDeviceError) structure).value;
    }

    @Override
    protected final Object create(int seen, Object value) {
        // seen is the mask of elements read, passed unchanged to the constructor.
        return new MicDriverOpenDriverDeviceError(seen, (DriverErrorCode) value);
    }
}
