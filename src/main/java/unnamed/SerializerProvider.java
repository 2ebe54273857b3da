package unnamed;

public final class SerializerProvider {
    public final ValueSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
