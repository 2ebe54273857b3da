package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of MicDriverDeviceIoControlError.
 */
public final class MicDriverErrorCompanion {
    public final KSerializer serializer() {
        return MicDriverErrorSerializer.INSTANCE;
    }
}
