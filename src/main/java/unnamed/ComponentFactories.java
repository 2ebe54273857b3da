package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The providers of a component's inputs and state.
 */
public final class ComponentFactories {
    public final Function0 inputsFactory;
    public final Function0 stateFactory;

    public ComponentFactories(Function0 inputsFactory, Function0 stateFactory) {
        this.inputsFactory = inputsFactory;
        this.stateFactory = stateFactory;
    }
}
