/*
 * Adapts an upstream flow. Collecting it wraps the downstream collector in a TransformingCollector
 * that carries the transform and scope, so every upstream value passes through that wrapper before
 * it reaches the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelegatingSource implements Flow {
    public final CoroutineScope scope;
    public final Flow upstream;
    public final ScopedTransform transform;

    public DelegatingSource(Flow upstream, ScopedTransform transform, CoroutineScope scope) {
        this.upstream = upstream;
        this.transform = transform;
        this.scope = scope;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new TransformingCollector(collector, this.transform, this.scope), continuation);
        // The suspension marker is passed through so the coroutine machinery can resume later; any
        // other result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
