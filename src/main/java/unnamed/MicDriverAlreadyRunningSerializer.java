/*
 * Fits MicDriverAlreadyRunning to OneValueSerializer under the serial name given below; its single
 * value element is an EmptyValue.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for MicDriverAlreadyRunning.
 */
public final class MicDriverAlreadyRunningSerializer extends OneValueSerializer {
    public static final MicDriverAlreadyRunningSerializer INSTANCE = new MicDriverAlreadyRunningSerializer();

    private MicDriverAlreadyRunningSerializer() {
        super("ProtoAudioSinkErrorOneOf.MicDriverAlreadyRunning");
    }

    @Override
    protected final KSerializer valueSerializer() {
        // Index 0 of the class's childSerializers is the value element; getValue on that holder
        // gives its serializer.
        return (KSerializer) MicDriverAlreadyRunning.childSerializers[0].getValue();
    }

    @Override
    protected final Object valueOf(Object structure) {
        return ((MicDriverAlreadyRunning) structure).value;
    }

    @Override
    protected final Object create(int seen, Object value) {
        // seen is the mask of elements read, passed unchanged to the constructor.
        return new MicDriverAlreadyRunning(seen, (EmptyValue) value);
    }
}
