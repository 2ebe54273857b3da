package unnamed;

public final class MappedFlowCollector implements Flow {

    public final Flow upstream;

    public MappedFlowCollector(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        // The suspension marker is passed through so the caller suspends. Any other result is
        // reported as Unit.
        if ((result = upstream.collect(new MappingFlowCollector(collector), continuation)) != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
