package unnamed;

/**
 * An A answer: a host's IPv4 address, with its ttl as a kotlin.time.Duration.
 */
public final class ARecord {
    public final String name;
    public final String address;
    public final long ttl;

    public ARecord(String name, String address, long ttl) {
        this.name = name;
        this.address = address;
        this.ttl = ttl;
    }
}
