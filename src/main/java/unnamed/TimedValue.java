package unnamed;

import kotlin.time.Instant;

/**
 * When a record was received and how long it stays valid (ttl is a kotlin.time.Duration).
 */
public final class TimedValue {
    public final Instant received;
    public final long ttl;

    public TimedValue(Instant received, long ttl) {
        this.received = received;
        this.ttl = ttl;
    }

    @Override
    public final String toString() {
        return "TimedValue(received=" + this.received + ", ttl=" + DurationUtil.format(this.ttl) + ")";
    }
}
