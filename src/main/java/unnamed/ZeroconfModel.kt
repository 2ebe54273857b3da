package unnamed

import java.net.InetAddress
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** A network interface of this host, by its index. */
data class NetworkInterfaceInfo(@JvmField val index: Int, @JvmField val name: String)

/** The host's network interfaces at one moment. */
data class InterfaceSnapshot(@JvmField val entries: List<InterfaceEntry>)

data class InterfaceEntry(@JvmField val details: InterfaceDetails)

data class InterfaceDetails(@JvmField val info: NetworkInterfaceInfo)

data class PortEndpoint(
    @JvmField val address: InetAddress,
    @JvmField val port: Int,
    @JvmField val networkInterfaceInfo: NetworkInterfaceInfo,
) : Endpoint(networkInterfaceInfo)

data class AddressEndpoint(
    @JvmField val address: InetAddress,
    @JvmField val networkInterfaceInfo: NetworkInterfaceInfo,
) : Endpoint(networkInterfaceInfo)

/** An endpoint a service may be reached at, with the validity of the record that named it. */
data class Candidate(@JvmField val endpoint: Endpoint, @JvmField val validity: TimedValue)

data class ServiceKey(@JvmField val networkInterface: NetworkInterfaceInfo, @JvmField val name: String)

/** A service's TXT entries; validity is null when they did not come from a TXT record. */
data class TxtInfo(@JvmField val entries: Map<String, String>, @JvmField val validity: TimedValue?) {
    companion object {
        @JvmField
        val EMPTY = TxtInfo(emptyMap(), null)
    }
}

/**
 * What is known of one service instance on one interface. resolved is true once the records have
 * given a host, a port and an address, so no resolve of the instance is wanted.
 */
data class ServiceInfo(
    @JvmField val networkInterface: NetworkInterfaceInfo,
    @JvmField val instanceName: String,
    @JvmField val candidates: List<Candidate>,
    @JvmField val hostname: String?,
    @JvmField val port: Int?,
    @JvmField val txt: TxtInfo,
    @JvmField val resolution: ResolveCallbackUpdate?,
) {
    @JvmField
    val key = ServiceKey(networkInterface, instanceName)

    @JvmField
    val resolved = hostname != null && port != null && candidates.isNotEmpty()

    /** Newer records win; candidates of other endpoints are kept. */
    fun mergedWith(newer: ServiceInfo) = ServiceInfo(
        networkInterface,
        instanceName,
        newer.candidates + candidates.filter { old -> newer.candidates.none { it.endpoint == old.endpoint } },
        newer.hostname ?: hostname,
        newer.port ?: port,
        if (newer.txt == TxtInfo.EMPTY) txt else newer.txt,
        newer.resolution ?: resolution,
    )
}

/** The browsed instances, and when each was last resolved (resolveTimes). */
data class ZeroconfState(
    @JvmField val instances: Map<ServiceKey, ServiceInfo>,
    @JvmField val resolveTimes: Map<ServiceKey, Instant>,
) {
    fun getService(key: ServiceKey): ServiceInfo? = instances[key]

    fun withService(service: ServiceInfo): ZeroconfState =
        copy(instances = instances + (service.key to (instances[service.key]?.mergedWith(service) ?: service)))

    fun removeService(key: ServiceKey): ZeroconfState = ZeroconfState(instances - key, resolveTimes - key)

    companion object {
        @JvmField
        val EMPTY = ZeroconfState(emptyMap(), emptyMap())
    }
}

/** A DNS name as its labels. */
class Names private constructor(private val labels: List<String>) {
    companion object {
        /** Empty labels, such as the one after a trailing dot, are dropped. */
        @JvmStatic
        fun fromLabels(labels: List<String>) = Names(labels.filter { it.isNotEmpty() })

        @JvmStatic
        fun asString(name: Names) = name.labels.joinToString(".")
    }
}

object HostNames {
    @JvmStatic
    fun parse(hostName: String): Names = Names.fromLabels(hostName.split('.'))
}

object Addresses {
    private val ipv4 = Regex("""\d{1,3}(\.\d{1,3}){3}""")

    /** Reads an IPv4 or IPv6 literal; other text is refused, so no name lookup happens. */
    @JvmStatic
    fun parse(address: String): InetAddress {
        require(':' in address || ipv4.matches(address)) { "Not an IP address: $address" }
        return InetAddress.getByName(address)
    }
}

object TxtParser {
    /** Each "key=value" string becomes an entry; a key without '=' gets an empty value. */
    @JvmStatic
    fun parse(data: List<String>): Map<String, String> =
        data.associate { it.substringBefore('=') to it.substringAfter('=', "") }
}

/** A DNS-SD error status. */
data class DnsSdError(@JvmField val code: Long)

/** A running DNS-SD request (a browse or a resolve). */
class PendingRequest(private val request: DnsSdClient.Request) {
    fun cancel() = request.cancel()
}

/**
 * Gives a resolve a minute, the least time between two resolves of one instance, then cancels it
 * (a no-op once it completed); it is also cancelled when the interface's worker stops.
 */
class ResolveTask(private val request: PendingRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(1.minutes)
        } finally {
            request.cancel()
        }
    }
}

/** The platform DNS-SD session. */
class SessionContext(@JvmField val client: DnsSdClient) {
    companion object {
        @JvmStatic
        fun toResult(raw: DnsSdClient.Request): Outcome =
            if (raw.status == DnsSdClient.DNS_REQUEST_PENDING) Success(PendingRequest(raw)) else Failure(DnsSdError(raw.status))
    }
}

/** Browses one service type on every network interface into state. */
class ZeroconfBrowser(@JvmField val serviceType: String) {
    @JvmField
    val state = MutableStateFlow(ZeroconfState.EMPTY)

    /** Keeps one browsing worker per interface of the snapshots, until cancelled. */
    suspend fun run(context: SessionContext, interfaces: Flow<InterfaceSnapshot>): Unit = coroutineScope {
        interfaces.collect(NetworkInterfaceSync(LinkedHashMap<Any, Any>(), this, this@ZeroconfBrowser, context))
    }

    companion object {
        @JvmField
        val log = LogHelper("ZeroconfBrowser")
    }
}

/** Browses the store's service type on one interface. */
internal class Worker(
    private val store: ZeroconfBrowser,
    private val context: SessionContext,
    private val networkInterface: NetworkInterfaceInfo,
) {
    fun browse(scope: CoroutineScope): Outcome = SessionContext.toResult(
        context.client.dnsServiceBrowse(
            networkInterface.index,
            store.serviceType,
            ZeroconfServiceListener(store, context, networkInterface, scope),
        ),
    )
}

/** Runs a worker's browse until cancelled, then stops it. */
internal class InterfaceTask(private val worker: Worker, private val store: ZeroconfBrowser) {
    suspend fun run(): Unit = coroutineScope {
        when (val outcome = worker.browse(this)) {
            is Success -> try {
                awaitCancellation()
            } finally {
                (outcome.value as PendingRequest).cancel()
            }
            is Failure -> ZeroconfBrowser.log.error("zeroconf browse of ${store.serviceType} failed ${(outcome.value as DnsSdError).code}", null)
            else -> error("Unexpected outcome $outcome")
        }
    }
}
