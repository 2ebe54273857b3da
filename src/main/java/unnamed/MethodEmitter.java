package unnamed;

/**
 * Sink for encoding values. encodeInline returns an emitter for an inline value, and
 * beginStructure and beginCollection open nested encoders.
 */
public interface MethodEmitter {
    SerializationModule getModule();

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

    void encodeEnum(TypeDescriptor descriptor, int index);

    MethodEmitter encodeInline(TypeDescriptor descriptor);

    StructureEncoder beginStructure(TypeDescriptor descriptor);

    StructureEncoder beginCollection(TypeDescriptor descriptor, int size);

    void encodeValue(ValueSerializer serializer, Object value);
}
