/*
 * Immutable RuntimeService value holding one address string; equality, hashing and toString all
 * come from that address alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByClientRemoteIp implements RuntimeService {
    public final String address;

    public ByClientRemoteIp(String address) {
        this.address = address;
    }

    @Override
    public final String toString() {
        return "ByClientRemoteIp(address=" + address + ")";
    }

    @Override
    public final int hashCode() {
        return address.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByClientRemoteIp byClientRemoteIp)) {
            return false;
        }
        // Intrinsics.areEqual counts two null addresses as equal.
        if (!Intrinsics.areEqual(address, byClientRemoteIp.address)) {
            return false;
        }
        return true;
    }
}
