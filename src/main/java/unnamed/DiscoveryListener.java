/*
 * Marker type that joins BaseListener and SecondaryListener into one listener type, with no
 * members of its own.
 */
package unnamed;

public interface DiscoveryListener extends BaseListener, SecondaryListener {
}
