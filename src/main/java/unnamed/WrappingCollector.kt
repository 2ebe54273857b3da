/*
 * Adapts an event collector to take DataValues, wrapping each one in an EventWrapper before
 * forwarding it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class WrappingCollector(
    private val delegate: FlowCollector<Event<*>>,
) : FlowCollector<DataValue> {
    override suspend fun emit(value: DataValue) {
        delegate.emit(EventWrapper(value))
    }
}
