/*
 * Function0 that calls the wrapped factory and wraps its result, cast to ClientBase, in a new
 * SharedClient.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SupplierAdapter implements Function0 {

	public final Function0 factory;

	public SupplierAdapter(Function0 factory) {
		this.factory = factory;
	}

	@Override
	public final Object invoke() {
		// A new SharedClient is created on every call. A result that is not a ClientBase makes the
		// cast throw.
		return new SharedClient((ClientBase)this.factory.invoke());
	}
}
