/*
 * Reads a transferable's data for DataFlavors.flavor as a two-argument suspend lambda, returning
 * it only when it is a FlavorPayload. invoke builds a fresh instance bound to the given
 * continuation and runs its body at once with Unit; create copies the transferable into a new
 * instance.
 */
package unnamed;

import java.awt.datatransfer.Transferable;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TransferDataFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Transferable transferable;

	public TransferDataFetcher(Transferable transferable, Continuation continuation) {
		super(2, continuation);
		this.transferable = transferable;
	}

	@Override
	public final Object invokeSuspend(Object rawResult) {
		try {
			ResultKt.throwOnFailure(rawResult);
			try {
				// A null transferable gives null data, which then fails the type check and returns
				// null.
				Object transferData = this.transferable != null ? this.transferable.getTransferData(DataFlavors.flavor) : null;
				if (!(transferData instanceof FlavorPayload)) {
					return null;
				}
				return (FlavorPayload) transferData;
			} catch (IOException e) {
				return null;
			}
		} catch (Throwable thrown) {
			// Checked exceptions such as UnsupportedFlavorException propagate undeclared.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Continuation create(Object objectValue, Continuation continuation) {
		return new TransferDataFetcher(this.transferable, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		Continuation completion = (Continuation) continuation;
		return new TransferDataFetcher(transferable, completion).invokeSuspend(Unit.INSTANCE);
	}

	/**
	 * The cast to the erased type parameter lets any Throwable be rethrown without a throws
	 * clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
