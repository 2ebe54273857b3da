/*
 * Builds a ComponentImpl only for ComponentKeys.KEY, calling the source's inputs and state
 * factories on each such call and passing the given scope through; any other key yields null.
 */
package unnamed;

public final class ComponentProvider implements ComponentFactory {

	public final ComponentSource source;

	public ComponentProvider(final ComponentSource source) {
		super();
		this.source = source;
	}

	@Override
	public final Component create(final Key key, final Scope scope, final Context context) {
		if (key.equals(ComponentKeys.KEY)) {
			ComponentFactories factories = this.source.factories;
			Inputs inputs = (Inputs) factories.inputsFactory.invoke();
			State state = (State) factories.stateFactory.invoke();
			return new ComponentImpl(inputs, state, scope);
		} else {
			return null;
		}
	}
}
