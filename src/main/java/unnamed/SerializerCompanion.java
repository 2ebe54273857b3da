package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
	/**
	 * Returns the same RecordSerializer.INSTANCE on every call.
	 */
	public final KSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
