package unnamed;

import java.util.List;

/**
 * A TXT answer: its key=value strings, with its ttl as a kotlin.time.Duration.
 */
public final class TxtRecord {
    public final List<String> data;
    public final long ttl;

    public TxtRecord(List<String> data, long ttl) {
        this.data = data;
        this.ttl = ttl;
    }
}
