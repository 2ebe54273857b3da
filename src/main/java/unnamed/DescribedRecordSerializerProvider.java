package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion that exposes the serializer. It always returns the shared DescribedRecordSerializer
 * instance.
 */
public final class DescribedRecordSerializerProvider {

    public final KSerializer serializer() {
        return DescribedRecordSerializer.INSTANCE;
    }
}
