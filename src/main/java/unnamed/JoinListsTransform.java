/*
 * Joins the latest list from each combined source into one new ArrayList, in array order, and
 * emits it to the flow collector. invoke makes a fresh instance for each call, stores the
 * collector and lists on it, and starts its state machine. Label 0 builds and emits the list;
 * label 1 resumes after a suspended emit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Combine transform of ParallelSourceMerger: emits the latest lists of all sources joined in
 * source order.
 */
public final class JoinListsTransform extends SuspendLambda implements Function3<FlowCollector, Object[], Continuation, Object> {
    /**
     * 0 before the emit, 1 once the emit has started; any other value makes invokeSuspend throw.
     */
    public int label;
    public FlowCollector collector;
    public Object[] lists;

    public JoinListsTransform(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Each array element is cast to List, so for example [a, b] and [c] give [a, b,
                // c], and an empty array emits an empty list.
                ArrayList joined = new ArrayList();
                for (Object list : this.lists) {
                    joined.addAll((List) list);
                }
                // Set before emit, so a resume after suspension goes to case 1 instead of emitting
                // the list again.
                this.label = 1;
                if (this.collector.emit(joined, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(FlowCollector collector, Object[] lists, Continuation continuation) {
        JoinListsTransform lambda = new JoinListsTransform(continuation);
        lambda.collector = collector;
        lambda.lists = lists;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
