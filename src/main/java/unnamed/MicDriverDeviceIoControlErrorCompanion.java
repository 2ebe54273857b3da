/*
 * Hands out the one shared MicDriverDeviceIoControlError serializer, the same object on every
 * call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of MicDriverDeviceIoControlError.
 */
public final class MicDriverDeviceIoControlErrorCompanion {
    public final KSerializer serializer() {
        return MicDriverDeviceIoControlErrorSerializer.INSTANCE;
    }
}
