package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion that exposes the serializer. It always returns the shared SerializerDescriptor
 * instance.
 */
public final class SerializableCompanion2 {

    public final KSerializer serializer() {
        return SerializerDescriptor.INSTANCE;
    }
}
