/*
 * Function0 that calls the wrapped factory and wraps its result, cast to Configuration, in a new
 * ObservableJson.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {

	public final Function0 factory;

	public StateSupplier(Function0 factory) {
		this.factory = factory;
	}

	@Override
	public final Object invoke() {
		// A factory result that is not a Configuration makes the cast throw ClassCastException.
		return new ObservableJson((Configuration)this.factory.invoke());
	}
}
