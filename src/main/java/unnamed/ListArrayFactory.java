/*
 * Each call returns a new array of null List slots, one slot per input flow.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ListArrayFactory implements Function0 {
	public final Flow[] inputs;

	public ListArrayFactory(final Flow[] inputs) {
		this.inputs = inputs;
	}

	@Override
	public final Object invoke() {
		return new List[this.inputs.length];
	}
}
