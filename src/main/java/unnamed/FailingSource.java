package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FailingSource implements m8 {
    @Override
    public final Flow a() {
        // Always throws IllegalStateException; a source is never returned.
        throw new IllegalStateException("Check failed.");
    }
}
