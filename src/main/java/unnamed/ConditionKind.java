/*
 * Lists three condition kinds, each carrying the fixed number that getNumber() returns.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum ConditionKind  implements Internal.EnumLite {
	CONCLUSION_CONDITION(0),
	RETURNS_CONDITION(1),
	HOLDSIN_CONDITION(2);

	public final int value;

	ConditionKind(int number) {
		value = number;
	}

	@Override
	public final int getNumber() {
		return value;
	}
}
