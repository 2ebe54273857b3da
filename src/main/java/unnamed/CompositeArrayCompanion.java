/*
 * Returns the shared CompositeSerializer instance as CompositeArray's serializer instead of
 * creating a new one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompositeArrayCompanion {
    public final KSerializer<CompositeArray> serializer() {
        return CompositeSerializer.INSTANCE;
    }
}
