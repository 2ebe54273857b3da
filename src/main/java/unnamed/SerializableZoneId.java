/*
 * Wraps a ZoneId for kotlinx serialization through ZoneIdSerializer. The id, toString and hashCode
 * all delegate to the wrapped zone, and equals compares by it.
 */
package unnamed;

import java.time.ZoneId;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable(
        with = ZoneIdSerializer.class
)
public class SerializableZoneId {
    public final ZoneId zone;

    public static final SerializableZoneIdCompanion Companion = new SerializableZoneIdCompanion();

    static {
        ZoneId.of("UTC");
    }

    public SerializableZoneId(ZoneId zone) {
        super();
        this.zone = zone;
    }

    public final String getId() {
        return this.zone.getId();
    }

    @Override
    public final String toString() {
        return this.zone.toString();
    }

    @Override
    public final int hashCode() {
        return this.zone.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof SerializableZoneId) {
                // Any SerializableZoneId, including a subclass instance, counts as equal when its
                // zone compares equal through Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.zone, ((SerializableZoneId) other).zone)) {
                    return true;
                }
            }

            return false;
        }
    }
}
