package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Transform a DelegatingSource applies to each upstream value, given the source's scope.
 */
public interface ScopedTransform {
    Object transform(CoroutineScope scope, Object value);
}
