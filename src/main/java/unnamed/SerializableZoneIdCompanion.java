/*
 * Hands out the ZoneIdSerializer.INSTANCE field on every call instead of building a new
 * serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of SerializableZoneId.
 */
public final class SerializableZoneIdCompanion {
    public final KSerializer serializer() {
        return ZoneIdSerializer.INSTANCE;
    }
}
