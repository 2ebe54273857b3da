package unnamed;

import kotlin.jvm.functions.Function0;

public final class SessionFactory implements Function0 {
    public final tw2 source;

    public SessionFactory(tw2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new sw2 over the same source.
        return new sw2(this.source);
    }
}
