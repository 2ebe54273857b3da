/*
 * Turns one resolve result into a ServiceInfo, with one candidate endpoint for each reported
 * address on the key's network interface, and puts it into the browser's state flow.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.time.Clock;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.time.Instant;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Merges the outcome of one instance's resolve into the browser's state.
 */
public final class ResolveListener {
    public final ZeroconfBrowser store;
    public final String name;
    public final ServiceKey key;

    public ResolveListener(ZeroconfBrowser store, String name, ServiceKey key) {
        this.store = store;
        this.name = name;
        this.key = key;
    }

    public final void onResolved(ResolveCallbackUpdate update) {
        Instant now = Clock.System.INSTANCE.now();
        // A resolve reports no ttl; its records count as host records, valid for 120 seconds.
        long ttl = DurationKt.toDuration(120, DurationUnit.SECONDS);
        ArrayList<Candidate> candidates = new ArrayList<>();
        // IPv4 addresses come first, then IPv6, and every candidate and the TXT info share one
        // timestamp and ttl.
        for (Object address : CollectionsKt.plus(update.ipv4Addresses, update.ipv6Addresses)) {
            candidates.add(new Candidate(new PortEndpoint(Addresses.parse((String) address), update.port, this.key.networkInterface), new TimedValue(now, ttl)));
        }
        TxtInfo txtInfo = new TxtInfo(TxtParser.parse(update.txtRecords), new TimedValue(now, ttl));
        ServiceInfo serviceInfo = new ServiceInfo(this.key.networkInterface, this.key.name, candidates, update.hostname, update.port, txtInfo, update);
        MutableStateFlow state = this.store.state;
        Object value;
        // compareAndSet fails if another update changed the state after it was read. The loop then
        // rereads the state and applies withService again, so no concurrent change is lost.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, ((ZeroconfState) value).withService(serviceInfo)));
    }
}
