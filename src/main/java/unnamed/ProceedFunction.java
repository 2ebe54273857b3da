/*
 * Function reference to PipelineContext.proceed, bound to one pipeline context, that can be called
 * as a one-argument function taking a Continuation.
 */
package unnamed;

import io.ktor.util.pipeline.PipelineContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProceedFunction extends FunctionReferenceImpl implements Function1 {

	public ProceedFunction(PipelineContext proceeder) {
		// Arity 1 with a bound receiver; the name and JVM signature strings describe the
		// referenced proceed method for reflection.
		super(1, proceeder, PipelineContext.class, "proceed", "proceed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 8);
	}

	@Override
	public final Object invoke(Object argument) {
		Continuation continuation = (Continuation) argument;
		Object result = ((PipelineContext) this.receiver).proceed(continuation);
		// COROUTINE_SUSPENDED is passed through so the caller suspends as well. Any completed
		// result is discarded and replaced by Unit.
		if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return Unit.INSTANCE;
	}
}
