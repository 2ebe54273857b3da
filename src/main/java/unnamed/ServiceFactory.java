package unnamed;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    public final Function0 stateFactory;
    public final Function0 optionsFactory;
    public final Function0 keyFactory;

    public ServiceFactory(
        m09 stateFactory,
        Function0 optionsFactory,
        Function0 keyFactory
    ) {
        this.stateFactory = stateFactory;
        this.optionsFactory = optionsFactory;
        this.keyFactory = keyFactory;
    }

    @Override
    public final Object invoke() {
        var tags = new b09();
        var state = (o09) stateFactory.invoke();
        var options = (x39) optionsFactory.invoke();
        var key = (ak3) keyFactory.invoke();
        return new xwf(
            tags,
            state,
            options,
            key
        );
    }
}
