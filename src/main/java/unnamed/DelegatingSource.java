package unnamed;

public final class DelegatingSource implements in4 {
    public final lf scope;
    public final ov5 upstream;
    public final yv5 transform;

    public DelegatingSource(ov5 upstream, yv5 transform, lf scope) {
        this.upstream = upstream;
        this.transform = transform;
        this.scope = scope;
    }

    @Override
    public final Object a(jn4 collector, f42 continuation) {
        Object result = this.upstream.a(new qv5(collector, this.transform, this.scope), continuation);
        // The suspension marker is passed through; any other result becomes unit.
        return result == c72.COROUTINE_SUSPENDED ? result : uff.a;
    }
}
