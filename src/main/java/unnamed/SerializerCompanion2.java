package unnamed;

public final class SerializerCompanion2 {
    public final Serializer serializer() {
        // Always returns the shared CompanionSerializer instance; no serializer is created per
        // call.
        return CompanionSerializer.INSTANCE;
    }
}
