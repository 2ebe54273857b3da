/*
 * Adapts a downstream flow collector. Each emitted value first goes through the ScopedTransform
 * with the stored coroutine scope, then to downstream with the same continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector behind DelegatingSource: each value is transformed in the source's scope and passed
 * downstream.
 */
public final class TransformingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final ScopedTransform transform;
    public final CoroutineScope scope;

    public TransformingCollector(FlowCollector downstream, ScopedTransform transform, CoroutineScope scope) {
        this.downstream = downstream;
        this.transform = transform;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Returns whatever downstream.emit returns, including the suspension marker, so a
        // suspending downstream suspends this emit too.
        return this.downstream.emit(this.transform.transform(this.scope, value), continuation);
    }
}
