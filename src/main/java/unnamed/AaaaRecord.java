/*
 * Immutable value that pairs a hostname and an address string with a ttl. It gives value equality,
 * hashing and a toString that renders the ttl through DurationUtil.
 */
package unnamed;

public final class AaaaRecord {
    public final String address;
    public final String hostname;
    public final long ttl;

    public AaaaRecord(String hostname, String address, long ttl) {
        this.hostname = hostname;
        this.address = address;
        this.ttl = ttl;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AaaaRecord(hostname=");
        sb.append(this.hostname);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", ttl=");
        sb.append(DurationUtil.format(this.ttl));
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Both hashCode and equals pass the ttl through DurationUtil, so the two stay consistent.
        // hostname is dereferenced directly here and in equals, and address is dereferenced in
        // equals, so a null in either throws NullPointerException.
        return DurationUtil.hash(this.ttl) + HashUtils.combine(this.hostname.hashCode() * 31, 31, this.address);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AaaaRecord)) {
            return false;
        }
        AaaaRecord aaaaRecord = (AaaaRecord) obj;
        return this.hostname.equals(aaaaRecord.hostname) && this.address.equals(aaaaRecord.address) && DurationUtil.areEqual(this.ttl, aaaaRecord.ttl);
    }
}
