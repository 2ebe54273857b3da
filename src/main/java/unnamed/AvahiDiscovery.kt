package unnamed

import com.azefsw.audioconnect.common.JniNetworkInterfaceIdentity
import com.azefsw.audioconnect.linux.JniProtocol
import java.net.InetAddress
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow

/** The services found through Avahi. */
class DiscoveryRegistry {
    @JvmField
    val state = MutableStateFlow(DiscoveryState(emptyList()))
}

data class DiscoveryState(val services: List<DiscoveredService>) {
    /** A service replaces the one of the same interface, type and name. */
    fun withService(service: DiscoveredService) = DiscoveryState(
        services.filterNot {
            it.networkInterface == service.networkInterface && it.serviceType == service.serviceType && it.serviceName == service.serviceName
        } + service,
    )
}

data class DiscoveredService(
    val networkInterface: NetworkInterfaceInfo,
    val serviceType: String,
    val endpoints: List<ResolvedEndpoint>,
    val serviceName: String,
    val port: Int?,
    val attributes: Attributes,
    val discoveredAt: Instant,
)

/** An endpoint by host name; address is null until the name is looked up. */
data class ResolvedEndpoint(val endpoint: EndpointInfo, val address: InetAddress?)

data class EndpointInfo(val host: Names, val port: Int, val networkInterface: NetworkInterfaceInfo)

/** A service's TXT entries; validity is null when the source gives no ttl. */
data class Attributes(val entries: Map<String, String>, val validity: TimedValue?)

object NetworkInterfaceMapper {
    @JvmStatic
    fun toNetworkInterface(identity: JniNetworkInterfaceIdentity) = NetworkInterfaceInfo(identity.index, identity.name)
}

/** Avahi's results for one service type go into registry's state. */
class ServiceListener(@JvmField val registry: DiscoveryRegistry, @JvmField val serviceType: String) {
    fun onResolveFailed(name: String, type: String, domain: String, error: AvahiError) {
        log.error("Resolving of '$name' ($type in $domain) failed with $error", null)
    }

    companion object {
        private val log = LogHelper("ServiceListener")
    }
}

/** Resolves instances through the Avahi client over one protocol. */
class ServiceTracker(private val client: AvahiClient, private val protocol: JniProtocol) {
    /** The found service goes into the listener's registry; a failure to the listener. */
    fun resolve(listener: ServiceListener, name: String, domain: String) {
        client.avahi.resolve(ANY_INTERFACE, protocol, name, listener.serviceType, domain, ServiceResolveCallback(listener, this))
    }

    companion object {
        private const val ANY_INTERFACE = -1
        private val log = LogHelper("ServiceTracker")

        @JvmStatic
        fun checkProtocol(tracker: ServiceTracker, protocol: JniProtocol) {
            if (protocol != tracker.protocol) {
                log.warn("Resolved over $protocol instead of ${tracker.protocol}", null)
            }
        }
    }
}
