/*
 * Companion accessor that returns the single SerializerHolder.INSTANCE serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderCompanion {

	public final KSerializer serializer() {
		return SerializerHolder.INSTANCE;
	}
}
