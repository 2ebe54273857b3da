/*
 * Value type for one licence entry. It is built either directly or by the deserializer, and its
 * toString, hashCode and equals all cover the four fields.
 */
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
public final class LicenseInfo {
    /**
     * Slot 2 lazily holds the serializer of the licence type.
     */
    public static final Lazy[] serializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> LicenseType.Companion.serializer()), null};
    public final String name;
    public final String url;
    public final LicenseType licenseType;
    public final String licenseUrl;

    public LicenseInfo(String name, String url, LicenseType licenseType, String licenseUrl) {
        this.name = name;
        this.url = url;
        this.licenseType = licenseType;
        this.licenseUrl = licenseUrl;
    }

    /**
     * Deserialization constructor: all four bits of seen must be set.
     */
    public LicenseInfo(int seen, String name, String url, LicenseType licenseType, String licenseUrl) {
        // Bit i of seen is set when element i was decoded, so 15 means name, url, licenseType and
        // licenseUrl are all present. For example, seen 7 gives 7 & 15 = 7, so licenseUrl is
        // missing and the helper throws MissingFieldException.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, LicenseInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.url = url;
        this.licenseType = licenseType;
        this.licenseUrl = licenseUrl;
    }

    @Override
    public final String toString() {
        return "LicenseInfo(name=" + this.name + ", url=" + this.url + ", licenseType=" + this.licenseType + ", licenseUrl=" + this.licenseUrl + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the four field hashes in declaration order with multiplier 31, over the same
        // fields that equals compares.
        return ((this.name.hashCode() * 31 + this.url.hashCode()) * 31 + this.licenseType.hashCode()) * 31 + this.licenseUrl.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseInfo)) {
            return false;
        }
        LicenseInfo that = (LicenseInfo) other;
        // licenseType is compared by identity because enum constants are single instances; the
        // strings use Intrinsics.areEqual, which also accepts nulls.
        return Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.url, that.url) && this.licenseType == that.licenseType && Intrinsics.areEqual(this.licenseUrl, that.licenseUrl);
    }
}
