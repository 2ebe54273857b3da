package unnamed;

public final class StateSupplier implements ClientFactoryBase {

	public final InstanceProvider factory;

	public StateSupplier(InstanceProvider factory) {
		this.factory = factory;
	}

	@Override
	public final Object invoke() {
		// Each call wraps factory's result, which must be a Configuration, in a new
		// ObservableJson.
		return new ObservableJson((Configuration)this.factory.invoke());
	}
}
