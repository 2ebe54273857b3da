package unnamed;

import kotlin.jvm.functions.Function0;

public final class SessionFactory implements Function0 {
    public final SessionSource source;

    public SessionFactory(SessionSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new SourceSession over the same source.
        return new SourceSession(this.source);
    }
}
