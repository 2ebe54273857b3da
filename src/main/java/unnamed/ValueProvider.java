/*
 * Declares provide(), which returns a kotlinx coroutine Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface ValueProvider {
    Job provide();
}
