package unnamed;

/**
 * Settings a pool is built with.
 */
public final class PoolConfig {
}
