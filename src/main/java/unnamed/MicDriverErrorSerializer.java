package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for MicDriverDeviceIoControlError.
 */
public final class MicDriverErrorSerializer extends OneValueSerializer {
    public static final MicDriverErrorSerializer INSTANCE = new MicDriverErrorSerializer();

    private MicDriverErrorSerializer() {
        super("ProtoAudioSinkErrorOneOf.MicDriverDeviceIoControlError");
    }

    @Override
    protected final KSerializer valueSerializer() {
        return ControlStatus.Companion.serializer();
    }

    @Override
    protected final Object valueOf(Object structure) {
        return ((MicDriverDeviceIoControlError) structure).value;
    }

    @Override
    protected final Object create(int seen, Object value) {
        return new MicDriverDeviceIoControlError(seen, (ControlStatus) value);
    }
}
