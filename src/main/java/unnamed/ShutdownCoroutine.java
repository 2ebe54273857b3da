/*
 * Suspend lambda that marks a Connection as closed and then resumes any waiter on its channel with
 * null. It never suspends. invoke builds a fresh instance and runs the body at once, and create
 * copies the session into a new frame.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShutdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Connection session;

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was started with a failed result, before any state is touched.
		ResultKt.throwOnFailure(result);

		Connection session = this.session;
		// closed is set before the waiter is resumed, so the flag is already true when waiting
		// code continues.
		session.closed = true;
		if (session.channel.hasWaiters()) {
			session.channel.resume(null);
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// The value argument is ignored, since the body needs only the session.
		return new ShutdownCoroutine(this.session, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// A fresh instance is needed because this one may already be in use. The body completes
		// without suspending, so Unit is returned directly.
		ShutdownCoroutine coroutine = new ShutdownCoroutine(this.session, (Continuation) completion);
		coroutine.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	public ShutdownCoroutine(Connection connection, Continuation continuation) {
		super(2, continuation);
		this.session = connection;
	}
}
