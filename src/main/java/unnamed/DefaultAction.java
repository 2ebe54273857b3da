/*
 * A no-op suspending callback of one argument: invoke builds a fresh instance bound to the
 * caller's continuation and runs its body at once with Unit, so the call ends without suspending
 * and yields null.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The default of CallbackHolder.action: a suspending function of one argument that gives null.
 */
public final class DefaultAction extends SuspendLambda implements Function2<Object, Continuation<Object>, Object> {

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		return null;
	}

	@Override
	public final Continuation create(Object value, Continuation<?> completion) {
		return new DefaultAction(completion);
	}

	@Override
	public final Object invoke(Object value, Continuation<Object> completion) {
		// The argument is not kept or read.
		return ((DefaultAction) create(value, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public DefaultAction(Continuation<?> continuation) {
		// Arity 2 counts the one argument plus the continuation.
		super(2, (Continuation<Object>) continuation);
	}
}
