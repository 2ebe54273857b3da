package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

/**
 * A Map that is also a KMappedMarker; it declares no members of its own.
 */
public interface ExtendedMap<K, V> extends Map<K, V>, KMappedMarker {
}
