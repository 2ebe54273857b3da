package unnamed;

/**
 * An SRV answer: the host and port of an instance.
 */
public final class SrvRecord {
    public final String target;
    public final int port;

    public SrvRecord(String target, int port) {
        this.target = target;
        this.port = port;
    }
}
