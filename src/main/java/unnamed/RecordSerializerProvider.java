package unnamed;

/**
 * Always returns the same shared serializer instance.
 */
public final class RecordSerializerProvider {
    public final TypeSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
