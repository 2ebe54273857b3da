package unnamed;

/**
 * What a Factory makes for an endpoint and id from two sessions.
 */
public interface ValueType {
}
