/*
 * Builds a new AssembledService on each invoke. It uses a fresh ServiceTags and one value from
 * each of three factories, which are called in the order state, options, key.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    public final Function0 stateFactory;
    public final Function0 optionsFactory;
    public final Function0 keyFactory;

    public ServiceFactory(
        ServiceStateFactory stateFactory,
        Function0 optionsFactory,
        Function0 keyFactory
    ) {
        this.stateFactory = stateFactory;
        this.optionsFactory = optionsFactory;
        this.keyFactory = keyFactory;
    }

    @Override
    public final Object invoke() {
        var tags = new ServiceTags();
        // A factory that returns any other type makes the cast throw ClassCastException.
        var state = (ServiceState) stateFactory.invoke();
        var options = (ServiceOptions) optionsFactory.invoke();
        var key = (ServiceKeyPart) keyFactory.invoke();
        return new AssembledService(
            tags,
            state,
            options,
            key
        );
    }
}
