/*
 * Forwards each list downstream as a new mutable copy, so the delegate never gets the caller's
 * instance.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ListEmitter(
    private val delegate: FlowCollector<List<Value<*>>>,
) : FlowCollector<List<Value<*>>> {
    override suspend fun emit(value: List<Value<*>>) {
        delegate.emit(value.toMutableList())
    }
}
