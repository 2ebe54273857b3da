package unnamed;

public final class SerializerCompanion {
	public final Serializer serializer() {
        // Always the shared singleton; no new serializer is created.
        return RecordSerializer.INSTANCE;
    }
}
