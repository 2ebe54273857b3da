package unnamed;

import io.ktor.server.application.ApplicationCall;
import io.ktor.utils.io.ConnectionClosedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.JobKt;

/**
 * Runs as a call is set up: stores under RequestCloseHandlers.CLOSE_HANDLER_KEY a function that cancels the
 * call's coroutines, for the engine to run when the client's connection closes before the call
 * ends. A call that already has one keeps it.
 */
public final class CloseHandler extends SuspendLambda implements Function2<ApplicationCall, Continuation<? super Unit>, Object> {

	public final RequestBuilder builder;

	public Object call;

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		ApplicationCall call = (ApplicationCall) this.call;
		if (call.getAttributes().contains(RequestCloseHandlers.CLOSE_HANDLER_KEY)) {
			return Unit.INSTANCE;
		}
		call.getAttributes().put(RequestCloseHandlers.CLOSE_HANDLER_KEY, (Function0<Unit>) () -> {
			JobKt.cancel(call.getCoroutineContext(), ExceptionsKt.CancellationException("Call context was cancelled because the connection closed", new ConnectionClosedException()));
			return Unit.INSTANCE;
		});
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation<?> completion) {
		CloseHandler handler = new CloseHandler(this.builder, completion);
		handler.call = value;
		return handler;
	}

	@Override
	public final Object invoke(ApplicationCall call, Continuation<? super Unit> completion) {
		return ((CloseHandler) create(call, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public CloseHandler(RequestBuilder builder, Continuation<?> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.builder = builder;
	}
}
