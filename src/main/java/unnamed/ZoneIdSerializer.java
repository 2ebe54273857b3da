/*
 * Converts SerializableZoneId to and from its zone id string: serialize writes only value.getId(),
 * and deserialize rebuilds the zone from that text.
 */
package unnamed;

import java.time.ZoneId;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a SerializableZoneId as its zone id string, and reads it back from one.
 */
public final class ZoneIdSerializer implements KSerializer<SerializableZoneId> {
    public static final ZoneIdSerializer INSTANCE = new ZoneIdSerializer();
    /**
     * Declared as a STRING primitive named "ZoneId", so formats store a bare string rather than a
     * structure.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ZoneId", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, SerializableZoneId value) {
        encoder.encodeString(value.getId());
    }

    @Override
    public final SerializableZoneId deserialize(Decoder decoder) {
        // ZoneId.of throws a DateTimeException for text that is not a valid zone id, so bad input
        // fails here.
        return new SerializableZoneId(ZoneId.of(decoder.decodeString()));
    }
}
