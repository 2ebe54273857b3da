/*
 * Interface for building a ValueType session from an endpoint, an id string and two Session
 * values.
 */
package unnamed;

public interface Factory {

	ValueType createSession(Endpoint endpoint, String id, Session first, Session second);
}
