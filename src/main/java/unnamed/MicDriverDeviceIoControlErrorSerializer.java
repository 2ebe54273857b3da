/*
 * Fits MicDriverDeviceIoControlError to OneValueSerializer under the serial name given below; its
 * single value element is a ControlStatus.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for MicDriverDeviceIoControlError.
 */
public final class MicDriverDeviceIoControlErrorSerializer extends OneValueSerializer {
    public static final MicDriverDeviceIoControlErrorSerializer INSTANCE = new MicDriverDeviceIoControlErrorSerializer();

    private MicDriverDeviceIoControlErrorSerializer() {
        super("ProtoAudioSinkErrorOneOf.MicDriverDeviceIoControlError");
    }

    @Override
    protected final KSerializer valueSerializer() {
        // The value element uses the serializer from ControlStatus's companion.
        return ControlStatus.Companion.serializer();
    }

    @Override
    protected final Object valueOf(Object structure) {
        return ((MicDriverDeviceIoControlError) structure).value;
    }

    @Override
    protected final Object create(int seen, Object value) {
        // seen is the mask of elements read, passed unchanged to the constructor.
        return new MicDriverDeviceIoControlError(seen, (ControlStatus) value);
    }
}
