package unnamed;

/**
 * A PTR answer of a browse: name is the instance's full name, data the browsed service type and
 * ttl a kotlin.time.Duration. A zero ttl announces that the instance went away.
 */
public final class PtrRecord {
    public final String name;
    public final String data;
    public final long ttl;

    public PtrRecord(String name, String data, long ttl) {
        this.name = name;
        this.data = data;
        this.ttl = ttl;
    }
}
