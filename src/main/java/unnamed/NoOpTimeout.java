package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A timeout that accepts any value and never expires. throwIfReached never throws.
 */
public final class NoOpTimeout extends AbstractTimeout {
    @Override // unnamed.AbstractTimeout
    public final AbstractTimeout timeout(long value) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ParameterChecks.checkParameter("unit", timeUnit);
        return this;
    }

    @Override // unnamed.AbstractTimeout
    public final AbstractTimeout deadline(long value) {
        return this;
    }

    @Override // unnamed.AbstractTimeout
    public final void throwIfReached() {
    }
}
