/*
 * Encodes and decodes PersistedAndroidAudioOutputConfig as a structure of three indexed elements.
 * The element names are fixed in a static descriptor, and the serializers for the first two are
 * read from PersistedAndroidAudioOutputConfig.serializers. serialize writes the fields in index
 * order. deserialize accepts the elements in any order, records which ones it saw in a bit mask,
 * and passes that mask to the config's constructor together with the values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Serializer for PersistedAndroidAudioOutputConfig: three nullable elements, all required.
 */
public final class AudioOutputConfigSerializer implements GeneratedSerializer {
    public static final AudioOutputConfigSerializer INSTANCE = new AudioOutputConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("PersistedAndroidAudioOutputConfig", INSTANCE, 3);
        // The false marks each element as not optional, so the descriptor reports all three as
        // required even though their values may be null.
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("openSlPerformanceMode", false);
        pluginDescriptor.addElement("isAudioTrackLowLatencyEnabled", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order here has to match the element indexes 0, 1 and 2, and each serializer is
        // wrapped as nullable, matching the nullable encode and decode calls.
        return new KSerializer[]{
            BuiltinSerializersKt.getNullable((KSerializer) PersistedAndroidAudioOutputConfig.serializers[0].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer) PersistedAndroidAudioOutputConfig.serializers[1].getValue()),
            BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PersistedAndroidAudioOutputConfig config = (PersistedAndroidAudioOutputConfig) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeNullableSerializableElement(descriptor, 0, (KSerializer) PersistedAndroidAudioOutputConfig.serializers[0].getValue(), config.type);
        output.encodeNullableSerializableElement(descriptor, 1, (KSerializer) PersistedAndroidAudioOutputConfig.serializers[1].getValue(), config.performanceMode);
        output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, config.lowLatencyEnabled);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit 1 stands for type, bit 2 for performanceMode and bit 4 for lowLatencyEnabled. Input
        // that holds only type and the flag leaves seen at 1 | 4 = 5.
        int seen = 0;
        AudioOutputType type = null;
        OpenSlPerformanceMode performanceMode = null;
        Boolean lowLatencyEnabled = null;
        while (true) {
            // The decoder picks the order of the elements, and the loop runs until it reports
            // DECODE_DONE.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    input.endStructure(descriptor);
                    // Elements that never arrived stay null, and their bits stay clear in seen.
                    return new PersistedAndroidAudioOutputConfig(seen, type, performanceMode, lowLatencyEnabled);
                case 0:
                    // The current value is passed as the previous one, so a repeated index decodes
                    // again on top of what is already held.
                    type = (AudioOutputType) input.decodeNullableSerializableElement(descriptor, 0, (KSerializer) PersistedAndroidAudioOutputConfig.serializers[0].getValue(), type);
                    seen |= 1;
                    break;
                case 1:
                    performanceMode = (OpenSlPerformanceMode) input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) PersistedAndroidAudioOutputConfig.serializers[1].getValue(), performanceMode);
                    seen |= 2;
                    break;
                case 2:
                    lowLatencyEnabled = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, lowLatencyEnabled);
                    seen |= 4;
                    break;
                default:
                    // Any index outside 0..2 stops decoding with an error instead of being
                    // skipped.
                    throw new UnknownFieldException(index);
            }
        }
    }
}
