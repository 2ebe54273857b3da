package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Computes, when first asked, the read-only view of a ScheduledPool's entries.
 */
public final class PoolInitializer implements Function0 {
    public final ScheduledPool pool;

    public PoolInitializer(ScheduledPool pool) {
        this.pool = pool;
    }

    @Override
    public final Object invoke() {
        return Collections.unmodifiableList(this.pool.entries);
    }
}
