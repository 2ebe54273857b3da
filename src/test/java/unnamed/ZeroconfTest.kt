/*
 * Tests the program's zeroconf pieces against services held in this process: workers that follow
 * network interface snapshots, Avahi resolve callbacks that fill a discovery registry, publishing
 * then browsing a service, the registration callback's state changes, and converting service
 * selectors between runtime and serial forms. A service published through JniAvahiClient goes into
 * LocalServices, where DnsSdClient browses and resolves also look, so a publish made in one test
 * is visible to the browse in that same test. Tests that launch coroutines cancel their scope or
 * jobs before they return.
 */
package unnamed

import com.azefsw.audioconnect.common.JniNetworkInterfaceIdentity
import com.azefsw.audioconnect.common.JniStringPair
import com.azefsw.audioconnect.discovery.ZeroconfException
import com.azefsw.audioconnect.linux.JniAvahiClient
import com.azefsw.audioconnect.linux.JniAvahiError
import com.azefsw.audioconnect.linux.JniProtocol
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlin.NoWhenBranchMatchedException
import kotlin.time.Duration.Companion.seconds
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ZeroconfTest {
    /**
     * Builds a snapshot with one interface per index, named "if" plus the index; snapshot(1, 2)
     * gives 1/"if1" and 2/"if2".
     */
    private fun snapshot(vararg indexes: Int) =
        InterfaceSnapshot(indexes.map { InterfaceEntry(InterfaceDetails(NetworkInterfaceInfo(it, "if$it"))) })

    /** ZC-2: one worker per interface; a vanished interface's worker is cancelled, and its return starts a new one. */
    @Test
    fun zc2OneWorkerPerInterface() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        // The map is shared with NetworkInterfaceSync, so the test can read which interface keys
        // have workers and cast each worker to Job.
        val workers = LinkedHashMap<Any, Any>()
        val sync = NetworkInterfaceSync(workers, scope, ZeroconfBrowser("_zc2._tcp"), SessionContext(DnsSdClient()))
        sync.emit(snapshot(1, 2))
        assertEquals(setOf<Any>(1, 2), workers.keys)
        val first = workers[1] as Job
        sync.emit(snapshot(2))
        assertEquals(setOf<Any>(2), workers.keys)
        assertTrue(first.isCancelled)
        // Interface 1 comes back, so it must get a new active worker in place of the cancelled
        // one.
        sync.emit(snapshot(1, 2))
        assertEquals(setOf<Any>(2, 1), workers.keys)
        assertTrue((workers[1] as Job).isActive)
        scope.cancel()
    }

    /** ZC-3: a found service becomes discovered-service state with its endpoint; a failure is reported. */
    @Test
    fun zc3ResolveCallbackUpdatesState() {
        val registry = DiscoveryRegistry()
        val listener = ServiceListener(registry, "_zc3._tcp")
        val callback = ServiceResolveCallback(listener, ServiceTracker(AvahiClient(JniAvahiClient()), JniProtocol.IPv4))
        // Key "k" appears twice; the test expects the later value "w" while "k" keeps its first
        // position, giving k=w then a=1.
        val txt = arrayListOf(JniStringPair("k", "v"), JniStringPair("a", "1"), JniStringPair("k", "w"))
        // Interface 3/"eth0" is expected on both the service and its single endpoint as
        // NetworkInterfaceInfo(3, "eth0").
        callback.onFound(JniNetworkInterfaceIdentity(3, "eth0"), "Living Room", 7000, "host.local", JniProtocol.IPv4, txt, false, false, true, false, false)
        val service = registry.state.value.services.single()
        assertEquals(NetworkInterfaceInfo(3, "eth0"), service.networkInterface)
        assertEquals("_zc3._tcp" to "Living Room", service.serviceType to service.serviceName)
        assertEquals(7000, service.port)
        assertEquals(listOf("k" to "w", "a" to "1"), service.attributes.entries.toList())
        val endpoint = service.endpoints.single().endpoint
        assertEquals(Triple("host.local", 7000, NetworkInterfaceInfo(3, "eth0")), Triple(Names.asString(endpoint.host), endpoint.port, endpoint.networkInterface))

        val logged = mutableListOf<String>()
        // Records the message of each record published to the "ServiceListener" logger, so the
        // failure report can be checked word for word.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                logged += record.message
            }

            override fun flush() {}

            override fun close() {}
        }
        Logger.getLogger("ServiceListener").addHandler(handler)
        try {
            callback.onFailure("Gone", "_zc3._tcp", "local", JniAvahiError(-15, "Timeout reached"))
        } finally {
            // The handler is removed in finally, so it stays off the shared logger even if
            // onFailure throws.
            Logger.getLogger("ServiceListener").removeHandler(handler)
        }
        // The expected message holds the name, the type, the domain and the error's code and text.
        assertEquals(listOf("Resolving of 'Gone' (_zc3._tcp in local) failed with AvahiError(code=-15, message=Timeout reached)"), logged)
    }

    /**
     * The cast lets the result be passed to launch as its block and be invoked with a scope as
     * receiver.
     */
    @Suppress("UNCHECKED_CAST")
    private fun publish(publisher: AvahiPublisher, port: Int, properties: Map<String, String>) =
        PublishServiceCoroutine(port, publisher, null, AvahiClient(JniAvahiClient()), publisher.serviceName, properties) as suspend CoroutineScope.() -> Unit

    /** ZC-4: a service published through the stand-in is browsed and resolved; a failure is a ZeroconfException. */
    @Test
    fun zc4PublishMakesServiceResolvable() = runBlocking {
        val publisher = AvahiPublisher("_zc4._tcp", "Studio")
        // The client's loop blocks its thread while the service is published, as on Dispatchers.IO in the program.
        val publication = CoroutineScope(Dispatchers.IO).launch(block = publish(publisher, 7100, mapOf("v" to "1")))
        // Spins with yield until the publisher has a service handle, for at most 5 seconds; the
        // resolve and browse below need the service already published.
        withTimeout(5.seconds) {
            while (publisher.serviceHandle == null) yield()
        }

        val registry = DiscoveryRegistry()
        // The resolve finds "Studio" in LocalServices and calls onFound with port 7100 and TXT
        // v=1, which the listener stores in the registry.
        ServiceTracker(AvahiClient(JniAvahiClient()), JniProtocol.IPv4).resolve(ServiceListener(registry, "_zc4._tcp"), "Studio", "local")
        assertEquals(7100 to mapOf("v" to "1"), registry.state.value.services.single().let { it.port to it.attributes.entries })

        val store = ZeroconfBrowser("_zc4._tcp")
        val loopback = NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress())
        // Only the loopback interface is given, because DnsSdClient answers browses only for index
        // 0 or the loopback index; any other index gets a pending request that never reports.
        val interfaces = flowOf(InterfaceSnapshot(listOf(InterfaceEntry(InterfaceDetails(NetworkInterfaceInfo(loopback.index, loopback.name))))))
        val browse = CoroutineScope(Dispatchers.Default).launch { store.run(SessionContext(DnsSdClient()), interfaces) }
        // Waits for an instance with at least one candidate endpoint; candidates carry the address
        // that DnsSdClient's resolve supplies.
        val found = withTimeout(5.seconds) { store.state.first { state -> state.instances.values.any { it.candidates.isNotEmpty() } } }
        val service = found.instances.values.single()
        // The instance name follows LocalServices.fullName: name, type, then ".local".
        assertEquals("Studio._zc4._tcp.local", service.instanceName)
        assertEquals(PortEndpoint(InetAddress.getLoopbackAddress(), 7100, NetworkInterfaceInfo(loopback.index, loopback.name)), service.candidates.single().endpoint)
        assertTrue(service.resolved)

        // A second "Studio" of the same type collides in LocalServices.publish, so addService
        // returns code -8, and the test expects that error to surface as a ZeroconfException.
        val error = assertThrows<ZeroconfException> { runBlocking { publish(AvahiPublisher("_zc4._tcp", "Studio"), 7200, emptyMap())(this) } }
        assertEquals("Failed to start avahi: AvahiError(code=-8, message=Local name collision)", error.message)

        // Once the publication is cancelled, the test expects the instance to leave the browse
        // state; LocalServices.withdraw tells watchers, and DnsSdClient reports the loss as a
        // zero-ttl response.
        withTimeout(5.seconds) {
            publication.cancelAndJoin()
            store.state.first { it.instances.isEmpty() }
        }
        browse.cancelAndJoin()
    }

    /** ZC-5: a failed registration resumes the waiter with the error; a success marks it registered and resumes it. */
    @Test
    fun zc5RegistrationStateMachine() = runBlocking {
        val seen = mutableListOf<RegistrationStatus>()
        val failed = RegistrationState(RegistrationStatus.Registering)
        // The error callback resumes the waiting coroutine with an exception, so the inner
        // runBlocking throws it.
        val error = assertThrows<RuntimeException> {
            runBlocking {
                suspendCancellableCoroutine<Unit> { ZeroconfRegistrationCallback(failed, "Desk", StateListener { seen += it }, it).onRegistrationError(5) }
            }
        }
        assertEquals("zeroconf registration failed: 5", error.message)
        assertEquals(RegistrationStatus.RegistrationFailed, failed.status)

        val state = RegistrationState(RegistrationStatus.Registering)
        lateinit var callback: ZeroconfRegistrationCallback
        // The callback is assigned inside the suspension block; the yield lets the async body run
        // first, so callback is set before it is used.
        val waiter = async { suspendCancellableCoroutine<Unit> { callback = ZeroconfRegistrationCallback(state, "Desk", StateListener { seen += it }, it) } }
        yield()
        callback.onRegistrationSucceeded("Desk (2)")
        assertEquals(RegistrationStatus.Registered, state.status)
        withTimeout(5.seconds) { waiter.await() }
        // A late error after success must leave the status Registered, yet the listener is still
        // told, which adds the second Registered to seen.
        callback.onRegistrationError(7)
        assertEquals(RegistrationStatus.Registered, state.status)
        // With DeRegistering set, the next success is expected to mean deregistration has
        // finished.
        state.status = RegistrationStatus.DeRegistering
        callback.onRegistrationSucceeded("Desk (2)")
        assertEquals(RegistrationStatus.DeRegistered, state.status)
        // seen is shared by every callback in this test, so it holds the failed case and the
        // successful case in order.
        assertEquals(
            listOf(RegistrationStatus.RegistrationFailed, RegistrationStatus.Registered, RegistrationStatus.Registered, RegistrationStatus.DeRegistered),
            seen,
        )
    }

    /** ZC-6: every selector converts to its serial form and back. */
    @Test
    fun zc6SelectorConversion() {
        val uuid = Uuid.parse("123e4567-e89b-12d3-a456-426614174000")
        val runtime = listOf(
            RuntimeUuidService(UuidValue(uuid.toString())),
            RuntimeNamedService(NameValue("Caf\u00e9"), RuntimeScope.ServerOnly),
            ByClientRemoteIp("192.0.2.7"),
            ServerRemoteIp("198.51.100.1"),
        )
        val serial = listOf(
            SerialUuidService(uuid),
            SerialNamedService("Caf\u00e9", SerialScope.ServerOnly),
            SerialClientRemoteIp(AddressCodec.encode("192.0.2.7")),
            SerialServerRemoteIp(AddressCodec.encode("198.51.100.1")),
        )
        // The conversion must round-trip each way; AddressCodec.encode gives the serial form of
        // each IP string.
        assertEquals(serial, runtime.map { ServiceConverter.toSerial(it) })
        assertEquals(runtime, serial.map { ServiceConverter.toRuntime(it) })
        assertEquals(SerialNamedService("Caf\u00e9", SerialScope.ClientOnly), ServiceConverter.toSerial(RuntimeNamedService(NameValue("Cafe\u0301"), RuntimeScope.ClientOnly)))
        // An anonymous RuntimeService matches no branch of the converter's when, so the conversion
        // throws.
        assertThrows<NoWhenBranchMatchedException> { ServiceConverter.toSerial(object : RuntimeService {}) }
    }
}
