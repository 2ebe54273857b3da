/*
 * Hands out the one shared MicDriverAlreadyRunning serializer, the same object on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of MicDriverAlreadyRunning.
 */
public final class MicDriverAlreadyRunningCompanion {
    public final KSerializer serializer() {
        return MicDriverAlreadyRunningSerializer.INSTANCE;
    }
}
