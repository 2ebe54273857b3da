package unnamed;

/**
 * The lock an EventSource guards its subscriptions with.
 */
public final class SourceLock {
}
