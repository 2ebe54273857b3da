/*
 * A no-op suspending callback with no argument: invoke creates a fresh instance bound to the
 * completion and runs the body directly, so it returns null without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * The default of CallbackHolder.handler: a suspending function that gives null.
 */
public final class DefaultHandler extends SuspendLambda implements Function1<Continuation<Object>, Object> {

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		return null;
	}

	@Override
	public final Continuation create(Continuation<?> completion) {
		return new DefaultHandler(completion);
	}

	@Override
	public final Object invoke(Continuation<Object> completion) {
		return ((DefaultHandler) create(completion)).invokeSuspend(Unit.INSTANCE);
	}

	public DefaultHandler(Continuation<?> continuation) {
		// Arity 1 is the continuation alone, since the function takes no other argument.
		super(1, (Continuation<Object>) continuation);
	}
}
