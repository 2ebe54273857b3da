/*
 * Declares a kotlinx.serialization Encoder whose serializers module comes from getModule.
 * Implementations supply the primitive, null, enum, inline, structure and collection encodings.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.modules.SerializersModule;

public interface MethodEmitter extends Encoder {
    SerializersModule getModule();

    @Override
    default SerializersModule getSerializersModule() {
        return getModule();
    }

    void encodeNull();

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeChar(char value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeFloat(float value);

    void encodeDouble(double value);

    void encodeString(String value);

    void encodeEnum(SerialDescriptor descriptor, int index);

    /**
     * Narrows the return type so that inline values are written through this same interface.
     */
    MethodEmitter encodeInline(SerialDescriptor descriptor);

    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    CompositeEncoder beginCollection(SerialDescriptor descriptor, int size);

    void encodeValue(SerializationStrategy serializer, Object value);
}
