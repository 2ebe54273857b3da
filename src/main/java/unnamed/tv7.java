package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One third-party library in the open-source licence list: its name and address, and its licence.
 */
@Serializable
public final class tv7 {
    /**
     * Slot 2 lazily holds the serializer of the licence type.
     */
    public static final Lazy[] e = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ew7.Companion.serializer()), null};
    public final String a;
    public final String b;
    public final ew7 c;
    public final String d;

    public tv7(String name, String url, ew7 licenseType, String licenseUrl) {
        this.a = name;
        this.b = url;
        this.c = licenseType;
        this.d = licenseUrl;
    }

    /**
     * Deserialization constructor: all four bits of seen must be set.
     */
    public tv7(int seen, String name, String url, ew7 licenseType, String licenseUrl) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, LicenseInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.a = name;
        this.b = url;
        this.c = licenseType;
        this.d = licenseUrl;
    }

    @Override
    public final String toString() {
        return "LicenseInfo(name=" + this.a + ", url=" + this.b + ", licenseType=" + this.c + ", licenseUrl=" + this.d + ")";
    }

    @Override
    public final int hashCode() {
        return ((this.a.hashCode() * 31 + this.b.hashCode()) * 31 + this.c.hashCode()) * 31 + this.d.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof tv7)) {
            return false;
        }
        tv7 that = (tv7) other;
        return Intrinsics.areEqual(this.a, that.a) && Intrinsics.areEqual(this.b, that.b) && this.c == that.c && Intrinsics.areEqual(this.d, that.d);
    }
}
