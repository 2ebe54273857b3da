package unnamed;

public final class ServiceFactory implements wg4 {
    public final ufb stateFactory;
    public final ufb optionsFactory;
    public final ufb keyFactory;

    public ServiceFactory(
        m09 stateFactory,
        ufb optionsFactory,
        ufb keyFactory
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
