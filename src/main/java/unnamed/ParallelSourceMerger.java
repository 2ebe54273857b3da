package unnamed;

public final class ParallelSourceMerger implements in4 {
    public final in4[] sources;

    public ParallelSourceMerger(in4[] sources) {
        this.sources = sources;
    }

    @Override
    public final Object a(jn4 collector, f42 continuation) {
        in4[] sources = this.sources;
        // rd1.a merges all sources into the collector; the suspension marker is passed through,
        // otherwise unit.
        Object result = rd1.a(continuation, collector, new pw1(sources), new qw1(null), sources);
        return result == c72.COROUTINE_SUSPENDED ? result : uff.a;
    }
}
