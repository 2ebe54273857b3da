/*
 * Holds a serializable list of libraries, with equality and hash taken from that list alone.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Licenses {
    public static final LicensesCompanion Companion = new LicensesCompanion();
    /**
     * There is one lazily built serializer per field. PUBLICATION mode allows concurrent first
     * calls to each build one, but only one value is kept.
     */
    public static final Lazy[] serializers;

    public final List libraries;

    static {
        Lazy librariesSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(LicenseInfoSerializer.INSTANCE));
        serializers = new Lazy[]{librariesSerializer};
    }

    /**
     * Bit 0 of seen marks libraries as present. Without it, throwMissingFieldException gets the mask, the required bit
     * and the descriptor.
     */
    public Licenses(int seen, List libraries) {
        if (1 == (seen & 1)) {
            this.libraries = libraries;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, LicensesSerializer.INSTANCE.getDescriptor());
            // This throw ends the branch, so the final field is never left unassigned if the
            // helper returns.
            throw null;
        }
    }

    @Override
    public final String toString() {
        return "Licenses(libraries=" + this.libraries + ')';
    }

    @Override
    public final int hashCode() {
        return this.libraries.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Licenses licenses)) return false;
        // Two instances with null lists compare equal, because areEqual handles null.
        if (!Intrinsics.areEqual(this.libraries, licenses.libraries)) return false;
        return true;
    }
}
