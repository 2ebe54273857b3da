/*
 * Hands out the single shared AudioOutputConfigSerializer, so every call gets the same serializer
 * object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of PersistedAndroidAudioOutputConfig.
 */
public final class AudioOutputConfigCompanion {
    public final KSerializer serializer() {
        return AudioOutputConfigSerializer.INSTANCE;
    }
}
