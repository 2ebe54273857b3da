package unnamed;

import java.util.ArrayList;

/**
 * A pool built from its settings and its entries.
 */
public abstract class PoolBase {
    public final PoolConfig config;
    public final ArrayList entries;

    public PoolBase(PoolConfig config, ArrayList entries) {
        this.config = config;
        this.entries = entries;
    }
}
