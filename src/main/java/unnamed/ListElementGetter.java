/*
 * Turns a list into a one-argument function that maps a numeric index to the element at that
 * position.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementGetter implements Function1 {
	public final List items;

	public ListElementGetter(List list) {
		this.items = list;
	}

	@Override
	public final Object invoke(Object object) {
		int i = ((Number) object).intValue();
		return this.items.get(i);
	}
}
