package unnamed

import kotlinx.io.Buffer

/** Something that arrives on a connection; closing it releases what it holds. */
interface Event<T> : AutoCloseable {
    val value: T
}

/** Releases an event the channel could not deliver. */
object UndeliveredEventHandler : (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) = event.close()
}

/** How many more events the peer may send; EventChannel starts it at 64. */
class Counter(var count: Int = 64)

/** Bytes that arrived on a connection. */
class DataValue(val data: Buffer)

class EventWrapper(override val value: DataValue) : Event<DataValue> {
    override fun close() = value.data.clear()
}
