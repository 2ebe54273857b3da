package unnamed;

public final class SecondPropertyReference extends MutablePropertyRef {
	public static final SecondPropertyReference INSTANCE = new SecondPropertyReference();

	public SecondPropertyReference() {
		// The descriptor string is passed to the superclass exactly as written.
		super(TimeComponents.class, "second", "getSecond()Ljava/lang/Integer;", 0);
	}

	@Override
	public final Object get(final Object $this) {
		return ((TimeComponents) $this).getSecond();
	}

	@Override
	public final void set(final Object $this, final Object value) {
		((TimeComponents) $this).setSecond((Integer) value);
	}
}
