/*
 * Feeds hand-built DNS-SD responses to ZeroconfServiceListener and checks the state that
 * ZeroconfBrowser ends up with. Records merge into a ServiceInfo keyed by interface and instance
 * name. A resolve goes through the DnsSdClient only when the last resolve is over a minute old,
 * address records add endpoint candidates, and a zero TTL removes the instance. A second test
 * checks AaaaRecord's string form and value equality.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.time.Clock;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.jupiter.api.Test;

class ZeroconfBrowseTest {
    private static final String NAME = "Kitchen._zc1._tcp.local";
    /**
     * Index 7 is asserted against the index each resolve request receives.
     */
    private final NetworkInterfaceInfo iface = new NetworkInterfaceInfo(7, "eth0");

    private static long seconds(int seconds) {
        // Converts whole seconds into the long-backed Duration that the record constructors take
        // from Java.
        return DurationKt.toDuration(seconds, DurationUnit.SECONDS);
    }

    private static DnsResponse response(int ttl, List<ARecord> aRecords, List<AaaaRecord> aaaaRecords, List<String> txt) {
        // Each response carries one PTR record for the instance, written with a trailing dot and
        // the given TTL, and one SRV record for port 7000. A null txt leaves the TXT section
        // empty.
        return new DnsResponse(new ArrayList<>(List.of(new PtrRecord(NAME + ".", "_zc1._tcp.local", seconds(ttl)))),
                new ArrayList<>(List.of(new SrvRecord("kitchen.local", 7000))), new ArrayList<>(aRecords), new ArrayList<>(aaaaRecords),
                txt == null ? new ArrayList<>() : new ArrayList<>(List.of(new TxtRecord(txt, seconds(ttl)))));
    }

    /** ZC-1: records merge into the state, a resolve starts at most once a minute, a zero TTL removes the instance. */
    @Test
    void zc1BrowseMergesThrottlesResolveAndRemoves() {
        // A one-element array lets the anonymous client count resolve calls.
        int[] resolves = {0};
        SessionContext context = new SessionContext(new DnsSdClient() {
            @Override
            public Request dnsServiceResolve(int interfaceIndex, String name, ResolveCallback callback) {
                resolves[0]++;
                assertEquals(7, interfaceIndex);
                // After counting, the call defers to the client's own resolve.
                return super.dnsServiceResolve(interfaceIndex, name, callback);
            }
        });
        ZeroconfBrowser store = new ZeroconfBrowser("_zc1._tcp");
        ZeroconfServiceListener listener = new ZeroconfServiceListener(store, context, iface, CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        ServiceKey key = new ServiceKey(iface, NAME);

        // TXT strings split at "=", so "k=v" gives k mapped to v, and a bare "flag" maps to an
        // empty value.
        listener.handleResponse(response(120, List.of(), List.of(), List.of("k=v", "flag")));
        ServiceInfo info = store.state.getValue().getService(key);
        assertEquals(7000, info.port);
        assertEquals(Map.of("k", "v", "flag", ""), info.txt.entries);
        assertEquals(1, resolves[0]);

        listener.handleResponse(response(120, List.of(), List.of(), null));
        // A second response within a minute of the first resolve starts no new request.
        assertEquals(1, resolves[0]);
        // A minute after the last resolve, the instance is resolved again.
        store.state.setValue(new ZeroconfState(store.state.getValue().instances,
                Map.of(key, DurationUtil.plus(Clock.System.INSTANCE.now(), seconds(-61)))));
        // Backdating the last resolve by 61 seconds clears the one-minute throttle, so this
        // response triggers a second resolve.
        listener.handleResponse(response(120, List.of(), List.of(), null));
        assertEquals(2, resolves[0]);

        // Addresses merge in, IPv4 first, with the host name of the first address record.
        listener.handleResponse(response(120, List.of(new ARecord("kitchen.local", "192.0.2.7", seconds(120))),
                List.of(new AaaaRecord("kitchen6.local", "fe80::1", seconds(120))), null));
        info = store.state.getValue().getService(key);
        // The host name comes from the A record, not from the AAAA record. The candidates list
        // IPv4 before IPv6, each on the SRV port and the browsing interface.
        assertEquals("kitchen.local", info.hostname);
        assertEquals(List.of(new PortEndpoint(Addresses.parse("192.0.2.7"), 7000, iface), new PortEndpoint(Addresses.parse("fe80::1"), 7000, iface)),
                info.candidates.stream().map(candidate -> candidate.endpoint).toList());
        // TXT entries from the first response survive later responses that carry none.
        assertEquals(Map.of("k", "v", "flag", ""), info.txt.entries);

        // A PTR TTL of zero removes the instance from the state.
        listener.handleResponse(response(0, List.of(), List.of(), null));
        assertNull(store.state.getValue().getService(key));
    }

    @Test
    void aaaaRecordValueSemantics() {
        AaaaRecord record = new AaaaRecord("host.local.", "fe80::1", seconds(120));
        // toString prints the 120-second duration as 2m, which is Kotlin Duration's own format.
        assertEquals("AaaaRecord(hostname=host.local., address=fe80::1, ttl=2m)", record.toString());
        assertEquals(record, new AaaaRecord("host.local.", "fe80::1", seconds(120)));
        assertEquals(record.hashCode(), new AaaaRecord("host.local.", "fe80::1", seconds(120)).hashCode());
    }
}
