package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProceedFunction extends FunctionRef implements Function1 {

	public ProceedFunction(Proceeder proceeder) {
		super(1, proceeder, Proceeder.class, "proceed", "proceed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 8);
	}

	@Override
	public final Object invoke(Object argument) {
		ContinuationHandle continuation = (ContinuationHandle) argument;
		Object result = ((Proceeder) this.receiver).proceed(continuation);
		// The suspended marker passes through unchanged; any other result of proceed becomes Unit.
		if (result == SuspendState.COROUTINE_SUSPENDED) {
			return result;
		}
		return UnitValue.INSTANCE;
	}
}
