/*
 * Passes the configuration and list to PoolBase, then wraps a PoolInitializer for this pool in an
 * unsynchronized lazy value.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ScheduledPool extends PoolBase
{
    public ScheduledPool(final PoolConfig poolConfig, final ArrayList list) {
        super(poolConfig, list);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new PoolInitializer(this));
    }
}
