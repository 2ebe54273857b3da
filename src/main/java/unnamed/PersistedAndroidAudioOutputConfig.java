/*
 * Stored audio output settings: an output type, a performance mode and a nullable low-latency
 * Boolean, filled in by the seen-mask deserialization constructor. equals and hashCode cover all
 * three fields and handle nulls. A static array holds lazily built enum serializers for the two
 * enum fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PersistedAndroidAudioOutputConfig {
    public final AudioOutputType type;
    public final OpenSlPerformanceMode performanceMode;
    public final Boolean lowLatencyEnabled;
    /**
     * Indexed by field: slots 0 and 1 hold the type and performance-mode serializers, and slot 2
     * stays null.
     */
    public static final Lazy[] serializers;
    public static final AudioOutputConfigCompanion Companion;

    /**
     * Deserialization constructor: each of the three low bits of seen marks one field as present. All
     * of them (0b111) must be set, or a missing-field exception is raised before any field is
     * assigned.
     */
    public PersistedAndroidAudioOutputConfig(final int seen, AudioOutputType type, OpenSlPerformanceMode performanceMode, final Boolean lowLatencyEnabled) {
        // Only the low three bits matter: seen = 0b1111 passes, while 0b011 fails because bit 2 is
        // clear.
        if (0b111 != (seen & 0b111)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0b111, AudioOutputConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.performanceMode = performanceMode;
        this.lowLatencyEnabled = lowLatencyEnabled;
    }

    @Override
    public final String toString() {
        // The labels here differ from the field names, so logs show openSlPerformanceMode and
        // isAudioTrackLowLatencyEnabled.
        return "PersistedAndroidAudioOutputConfig(type=" + this.type + ", openSlPerformanceMode=" + this
                .performanceMode + ", isAudioTrackLowLatencyEnabled=" + this.lowLatencyEnabled + ')';
    }

    @Override
    public final int hashCode() {
        final AudioOutputType type = this.type;
        int typeHash;
        if (type == null) {
            typeHash = 0;
        }
        else {
            typeHash = type.hashCode();
        }
        final OpenSlPerformanceMode performanceMode = this.performanceMode;
        int performanceModeHash;
        if (performanceMode == null) {
            performanceModeHash = 0;
        }
        else {
            performanceModeHash = performanceMode.hashCode();
        }
        final Boolean lowLatencyEnabled = this.lowLatencyEnabled;
        int lowLatencyHash = 0;
        if (lowLatencyEnabled != null) {
            lowLatencyHash = lowLatencyEnabled.hashCode();
        }
        // Null fields count as 0; e.g. with only lowLatencyEnabled = true the result is
        // Boolean.TRUE.hashCode(), 1231.
        return ((typeHash * 31 + performanceModeHash) * 31 + lowLatencyHash);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersistedAndroidAudioOutputConfig)) {
            return false;
        }
        final PersistedAndroidAudioOutputConfig persistedAndroidAudioOutputConfig = (PersistedAndroidAudioOutputConfig)o;
        // Enum constants are singletons, so == is their equality; areEqual lets two null flags
        // match.
        return this.type == persistedAndroidAudioOutputConfig.type && this.performanceMode == persistedAndroidAudioOutputConfig
                .performanceMode && Intrinsics.areEqual(this.lowLatencyEnabled, persistedAndroidAudioOutputConfig
                .lowLatencyEnabled);
    }

    /**
     * Called through the lazy slots in the static block; the first argument is the serial name
     * given to EnumSerializer.
     */
    public static final KSerializer createTypeSerializer() {
        return new EnumSerializer("yw9", AudioOutputType.values());
    }

    public static final KSerializer createPerformanceModeSerializer() {
        return new EnumSerializer("xz9", OpenSlPerformanceMode
                .values());
    }

     static {
         Companion = new AudioOutputConfigCompanion();
         final Lazy[] initialization = new Lazy[3];
         // PUBLICATION lets concurrent first accesses each run the factory, but only one result is
         // stored and seen by all callers.
         initialization[0] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PersistedAndroidAudioOutputConfig::createTypeSerializer);
         initialization[1] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PersistedAndroidAudioOutputConfig::createPerformanceModeSerializer);
         serializers = initialization;
     }
}
