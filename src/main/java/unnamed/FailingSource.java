/*
 * flow() always throws IllegalStateException, so this source never yields a flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FailingSource implements FlowSource {
    @Override
    public final Flow flow() {
        throw new IllegalStateException("Check failed.");
    }
}
