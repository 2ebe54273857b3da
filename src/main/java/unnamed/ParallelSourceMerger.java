/*
 * Combines an array of flows. Collecting it hands the collector, the sources, a ListArrayFactory
 * built from the same array and a JoinListsTransform to combineInternal, which drives all the
 * sources together and emits through the transform.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class ParallelSourceMerger implements Flow {
    public final Flow[] sources;

    /**
     * The array is stored without copying, so collect sees any later change made to it.
     */
    public ParallelSourceMerger(Flow[] sources) {
        this.sources = sources;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow[] sources = this.sources;
        // CombineKt.combineInternal merges all sources into the collector; the suspension marker is passed through,
        // otherwise unit.
        Object result = CombineKt.combineInternal(collector, sources, new ListArrayFactory(sources), new JoinListsTransform(null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
