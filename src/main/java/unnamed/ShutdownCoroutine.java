package unnamed;

import kotlin.jvm.functions.Function2;

public final class ShutdownCoroutine extends SuspendBlock implements Function2 {

	public final Connection session;

	@Override
	public final Object invokeSuspend(Object result) {
		ResultChecks.throwOnFailure(result);

		Connection session = this.session;
		// Closed is set before the waiter is woken, so the woken side can already see it as true.
		session.closed = true;
		// Resumes only when something is waiting; the null value just wakes it.
		if (session.channel.hasWaiters()) {
			session.channel.resume((Object) null);
		}
		return UnitValue.INSTANCE;
	}

	@Override
	public final ContinuationHandle create(Object value, ContinuationHandle completion) {
		return new ShutdownCoroutine(this.session, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Runs the body at once on a new instance and returns Unit without ever suspending.
		ShutdownCoroutine coroutine = new ShutdownCoroutine(this.session, (ContinuationHandle) completion);
		UnitValue unit = UnitValue.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	public ShutdownCoroutine(Connection connection, ContinuationHandle continuation) {
		super(2, continuation);
		this.session = connection;
	}
}
