/*
 * Collects the flow to completion, discarding its values, and throws a timeout cancellation if it
 * outlasts the owner's timeoutMillis.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withTimeout

internal class FlowTimeout(private val owner: TimeoutOwner, private val flow: Flow<*>) {
    suspend fun run() {
        withTimeout(owner.settings.timeoutMillis) {
            flow.collect()
        }
    }
}
