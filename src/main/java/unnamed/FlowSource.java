package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Source of a flow; FailingSource stands where no flow can be had.
 */
public interface FlowSource {
    Flow flow();
}
