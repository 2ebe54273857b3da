package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.time.Clock;
import kotlin.time.Instant;

/**
 * Runs a block at most once per interval, as told by a clock; calls in between are dropped.
 */
public final class Throttler {
    /** A kotlin.time.Duration, in the long form Java holds it in. */
    private final long interval;
    private final Clock clock;
    private Instant last;

    public Throttler(long interval, Clock clock) {
        this.interval = interval;
        this.clock = clock;
    }

    public final synchronized void run(Function0 block) {
        Instant now = this.clock.now();
        if (this.last == null || Throttling.hasElapsed(this.last, now, this.interval)) {
            this.last = now;
            block.invoke();
        }
    }
}
