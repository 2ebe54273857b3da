/*
 * Holds the data of one resolve callback: interface, full service name, host name, IPv4 and IPv6
 * address lists, port and TXT records. equals and hashCode cover all seven fields, so equal
 * updates hash alike.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ResolveCallbackUpdate {
    public final NetworkInterfaceInfo networkInterface;
    public final String fullServiceName;
    public final String hostname;
    public final ArrayList ipv4Addresses;
    public final ArrayList ipv6Addresses;
    public final int port;
    public final ArrayList txtRecords;

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them also
     * change the results of equals, hashCode and toString.
     */
    public ResolveCallbackUpdate(NetworkInterfaceInfo networkInterface, String fullServiceName, String hostname, ArrayList ipv4Addresses, ArrayList ipv6Addresses, int port, ArrayList txtRecords) {
        this.networkInterface = networkInterface;
        this.fullServiceName = fullServiceName;
        this.hostname = hostname;
        this.ipv4Addresses = ipv4Addresses;
        this.ipv6Addresses = ipv6Addresses;
        this.port = port;
        this.txtRecords = txtRecords;
    }

    @Override
    public final String toString() {
        return "ResolveCallbackUpdate(networkInterface=" + this.networkInterface + ", fullServiceName=" + this.fullServiceName + ", hostname=" + this.hostname + ", ipv4=" + this.ipv4Addresses + ", ipv6=" + this.ipv6Addresses + ", port=" + this.port + ", txtRecords=" + this.txtRecords + ")";
    }

    @Override
    public final int hashCode() {
        // A null networkInterface contributes 0, but the three lists are dereferenced directly, so
        // a null list throws NullPointerException.
        NetworkInterfaceInfo networkInterface = this.networkInterface;
        return this.txtRecords.hashCode() + HashUtils.combine((this.ipv6Addresses.hashCode() + (this.ipv4Addresses.hashCode() + HashUtils.combine(HashUtils.combine((networkInterface == null ? 0 : networkInterface.hashCode()) * 31, 31, this.fullServiceName), 31, this.hostname)) * 31) * 31, 31, this.port);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ResolveCallbackUpdate)) {
                return false;
            } else {
                // networkInterface and fullServiceName go through Intrinsics.areEqual, which
                // treats two nulls as equal. hostname and the lists call equals on this object's
                // values, so those must be non-null. ArrayList.equals compares elements in order,
                // so the same addresses in a different order make two updates unequal.
                if (!Intrinsics.areEqual(this.networkInterface, ((ResolveCallbackUpdate)other).networkInterface)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fullServiceName, ((ResolveCallbackUpdate)other).fullServiceName)) {
                    return false;
                } else if (!this.hostname.equals(((ResolveCallbackUpdate)other).hostname)) {
                    return false;
                } else if (!this.ipv4Addresses.equals(((ResolveCallbackUpdate)other).ipv4Addresses)) {
                    return false;
                } else if (!this.ipv6Addresses.equals(((ResolveCallbackUpdate)other).ipv6Addresses)) {
                    return false;
                } else if (this.port != ((ResolveCallbackUpdate)other).port) {
                    return false;
                } else {
                    if (!this.txtRecords.equals(((ResolveCallbackUpdate)other).txtRecords)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
