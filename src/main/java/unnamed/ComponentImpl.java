package unnamed;

/**
 * The component ComponentProvider makes: its inputs and state, in its scope.
 */
public final class ComponentImpl implements Component {
    public final Inputs inputs;
    public final State state;
    public final Scope scope;

    public ComponentImpl(Inputs inputs, State state, Scope scope) {
        this.inputs = inputs;
        this.state = state;
        this.scope = scope;
    }
}
