package unnamed;

/**
 * Pairs a descriptor with matching encode and decode of values.
 */
public interface Serializer {
    Object deserialize(gm2 decoder);

    e8d getDescriptor();

    void serialize(fz3 encoder, Object value);
}
