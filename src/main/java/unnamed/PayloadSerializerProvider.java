package unnamed;

/**
 * Always returns the same shared serializer instance.
 */
public final class PayloadSerializerProvider {
    public final TypeSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
