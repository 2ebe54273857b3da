package unnamed;

public final class SerializerCompanion {

	/**
	 * Returns the one shared SerializerHolder.INSTANCE on every call and never builds a new
	 * serializer.
	 */
	public final SerialHolder serializer() {
		return SerializerHolder.INSTANCE;
	}
}
