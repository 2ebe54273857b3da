package unnamed;

/**
 * Single-method callback that takes an Event, so it can be implemented by a lambda.
 */
public interface EventHandler2 {
    void handle(Event event);
}
