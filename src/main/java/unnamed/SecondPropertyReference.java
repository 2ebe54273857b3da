/*
 * A Kotlin mutable property reference to TimeFieldContainer's nullable Integer second. It reads
 * and writes the property by casting the receiver, and INSTANCE is the shared reference.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.TimeFieldContainer;

public final class SecondPropertyReference extends MutablePropertyReference1Impl {
	public static final SecondPropertyReference INSTANCE = new SecondPropertyReference();

	public SecondPropertyReference() {
		super(TimeFieldContainer.class, "second", "getSecond()Ljava/lang/Integer;", 0);
	}

	@Override
	public final Object get(final Object receiver) {
		return ((TimeFieldContainer) receiver).getSecond();
	}

	@Override
	public final void set(final Object receiver, final Object value) {
		((TimeFieldContainer) receiver).setSecond((Integer) value);
	}
}
