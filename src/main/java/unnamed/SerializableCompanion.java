/*
 * A companion-style holder whose serializer() always returns the shared
 * ErrorCauseSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializableCompanion {

    public final KSerializer serializer() {
        return ErrorCauseSerializer.INSTANCE;
    }
}
