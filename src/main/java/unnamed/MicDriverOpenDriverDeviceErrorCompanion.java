/*
 * Hands out the one shared MicDriverOpenDriverDeviceError serializer, the same object on every
 * call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of MicDriverOpenDriverDeviceError.
 */
public final class MicDriverOpenDriverDeviceErrorCompanion {
    public final KSerializer serializer() {
        return MicDriverOpenDriverDeviceErrorSerializer.INSTANCE;
    }
}
