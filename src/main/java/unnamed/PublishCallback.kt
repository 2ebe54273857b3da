package unnamed

import com.azefsw.audioconnect.common.JniStringPair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Adds the publisher's service once the Avahi client runs. The publication lasts until its handle's
 * job is cancelled, which withdraws the service and stops the client. A failed add stops the client
 * with that error.
 */
class PublishCallback(
    private val publisher: AvahiPublisher,
    private val scope: CoroutineScope,
    private val port: Int,
    private val properties: Map<String, String>,
    private val client: AvahiClient,
) {
    fun onRunning() {
        val txtRecords = properties.mapTo(ArrayList()) { (key, value) -> JniStringPair(key, value) }
        val error = client.avahi.addService(publisher.serviceName, publisher.serviceType, port, txtRecords)
        if (error != null) {
            client.avahi.stop(error)
            return
        }
        // Started at once, so a cancel always reaches the finally that withdraws the service.
        publisher.serviceHandle = ServiceHandle(scope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                awaitCancellation()
            } finally {
                client.avahi.removeService(publisher.serviceName, publisher.serviceType)
                client.avahi.stop(null)
            }
        })
    }
}
