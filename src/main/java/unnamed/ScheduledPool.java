package unnamed;

import java.util.ArrayList;

public final class ScheduledPool extends PoolBase
{
    public ScheduledPool(final PoolConfig poolConfig, final ArrayList list) {
        super(poolConfig, list);
        // Each construction registers an initializer bound to this pool under key 3.
        SerializerFactory.register(3, new PoolInitializer(this));
    }
}
