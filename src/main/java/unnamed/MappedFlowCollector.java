/*
 * A Flow that collects its upstream through a ListEmitter wrapped around the downstream collector,
 * so every upstream value goes through ListEmitter before it reaches the collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlowCollector implements Flow {

    public final Flow upstream;

    public MappedFlowCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        // The suspension marker is passed back so the caller suspends. Any other completion value
        // becomes Unit, the result collect reports when it finishes.
        if ((result = upstream.collect(new ListEmitter(collector), continuation)) != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
