/*
 * Every serializer() call returns the shared CompanionSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerProvider {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
