package unnamed;

/**
 * One subscription to an EventSource.
 */
public interface SubscriptionToken {
}
