package unnamed;

public final class SupplierAdapter implements ClientFactoryBase {

	public final InstanceProvider factory;

	public SupplierAdapter(InstanceProvider factory) {
		this.factory = factory;
	}

	@Override
	public final Object invoke() {
		// Each call builds a new SharedClient around factory's result, which must be a ClientBase.
		return new SharedClient((ClientBase)this.factory.invoke());
	}
}
