/*
 * Turns DNS-SD browse results on one network interface into updates of the store's shared state
 * flow. handleResponse either removes an instance whose PTR record has a zero TTL, or builds a
 * ServiceInfo from the SRV, A, AAAA and TXT records and merges it in. After a merge it may start a
 * resolve, which is recorded in resolveTimes and run by a ResolveTask launched in scope. Each
 * state change is a compare-and-set retry loop on the latest value. onBrowseFailed only logs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlin.time.Clock;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.time.Instant;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ZeroconfServiceListener {
    public final SessionContext dnsSd;
    public final NetworkInterfaceInfo networkInterface;
    public final CoroutineScope scope;
    public final ZeroconfBrowser store;

    public ZeroconfServiceListener(ZeroconfBrowser store, SessionContext sessionContext, NetworkInterfaceInfo networkInterface, CoroutineScope coroutineScope) {
        this.store = store;
        this.dnsSd = sessionContext;
        this.networkInterface = networkInterface;
        this.scope = coroutineScope;
    }

    public final void onBrowseFailed(long errorCode) {
        ZeroconfBrowser.log.error("zeroconf browse operation failed " + errorCode + " (" + this.networkInterface + ")", null);
    }

    public final void handleResponse(DnsResponse dnsResponse) {
        // Only the first PTR record is used. Without one, the response is logged and dropped with
        // no state change.
        PtrRecord ptrRecord = (PtrRecord) CollectionsKt.firstOrNull(dnsResponse.ptrRecords);
        if (ptrRecord == null) {
            ZeroconfBrowser.log.error("No PTR record found (" + this.networkInterface + ")", null);
            return;
        }
        // The instance name is built from the dot-separated labels of the PTR name, and it keys
        // the service together with the interface.
        final String instanceName = Names.asString(Names.fromLabels(StringsKt.split(ptrRecord.name, new char[]{'.'}, false, 0)));
        // a zero TTL announces that the instance went away
        if (DurationUtil.areEqual(ptrRecord.ttl, DurationKt.toDuration(0, DurationUnit.SECONDS))) {
            LogHelper.info(ZeroconfBrowser.log, "zeroconf instance lost " + ptrRecord.name + " " + ptrRecord.data);
            MutableStateFlow state = this.store.state;
            Object value;
            // When another update wins the race, the removal is recomputed from the newer value,
            // so removeService may run more than once per call.
            do {
                value = state.getValue();
            } while (!state.compareAndSet(value, ((ZeroconfState) value).removeService(new ServiceKey(this.networkInterface, instanceName))));
            return;
        }
        ArrayList srvRecords = dnsResponse.srvRecords;
        ArrayList ports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(srvRecords, 10));
        for (SrvRecord srvRecord : (ArrayList<SrvRecord>) srvRecords) {
            ports.add(Integer.valueOf(srvRecord.port));
        }
        // Only the first SRV port is used. With no SRV record, port is null and every endpoint
        // carries just its address.
        Integer port = (Integer) CollectionsKt.firstOrNull(ports);
        ArrayList aRecords = dnsResponse.aRecords;
        ArrayList ipv4Candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aRecords, 10));
        for (ARecord aRecord : (ArrayList<ARecord>) aRecords) {
            Endpoint endpoint;
            if (port != null) {
                endpoint = new PortEndpoint(Addresses.parse(aRecord.address), port, this.networkInterface);
            } else {
                endpoint = new AddressEndpoint(Addresses.parse(aRecord.address), this.networkInterface);
            }
            // Each candidate carries the time it was built and its record's TTL.
            ipv4Candidates.add(new Candidate(endpoint, new TimedValue(Clock.System.INSTANCE.now(), aRecord.ttl)));
        }
        ArrayList aaaaRecords = dnsResponse.aaaaRecords;
        ArrayList ipv6Candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aaaaRecords, 10));
        for (AaaaRecord aaaaRecord : (ArrayList<AaaaRecord>) aaaaRecords) {
            Endpoint endpoint;
            if (port != null) {
                endpoint = new PortEndpoint(Addresses.parse(aaaaRecord.address), port, this.networkInterface);
            } else {
                endpoint = new AddressEndpoint(Addresses.parse(aaaaRecord.address), this.networkInterface);
            }
            ipv6Candidates.add(new Candidate(endpoint, new TimedValue(Clock.System.INSTANCE.now(), aaaaRecord.ttl)));
        }
        // IPv4 candidates come before IPv6 ones.
        List candidates = CollectionsKt.plus(ipv4Candidates, ipv6Candidates);
        ArrayList aRecords2 = dnsResponse.aRecords;
        ArrayList aNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aRecords2, 10));
        for (ARecord aRecord : (ArrayList<ARecord>) aRecords2) {
            aNames.add(aRecord.name);
        }
        ArrayList aaaaRecords2 = dnsResponse.aaaaRecords;
        ArrayList aaaaNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aaaaRecords2, 10));
        for (AaaaRecord aaaaRecord : (ArrayList<AaaaRecord>) aaaaRecords2) {
            aaaaNames.add(aaaaRecord.hostname);
        }
        // The hostname comes from the first A record name, else the first AAAA hostname, else
        // null.
        String hostname = (String) CollectionsKt.firstOrNull(CollectionsKt.plus(aNames, aaaaNames));
        TxtRecord txtRecord = (TxtRecord) CollectionsKt.firstOrNull(dnsResponse.txtRecords);
        TxtInfo txtInfo;
        if (txtRecord != null) {
            Map entries = TxtParser.parse(txtRecord.data);
            txtInfo = new TxtInfo(entries, new TimedValue(Clock.System.INSTANCE.now(), txtRecord.ttl));
        } else {
            // A missing TXT record gives TxtInfo.EMPTY rather than null.
            txtInfo = TxtInfo.EMPTY;
        }
        final ServiceInfo serviceInfo = new ServiceInfo(networkInterface, instanceName, candidates, hostname, port, txtInfo, null);
        MutableStateFlow state = this.store.state;
        Object value;
        ZeroconfState storedState;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, storedState = ((ZeroconfState) value).withService(serviceInfo)));
        final ServiceKey serviceKey = serviceInfo.key;
        ServiceInfo service = storedState.getService(serviceKey);
        // A stored service already marked resolved ends handling here, and no resolve is started.
        if (service != null && service.resolved) {
            return;
        }
        // The resolveTimes map holds the last resolve time per key. If the last resolve was 30 seconds
        // ago, the instance is skipped; if it was 90 seconds ago, it is resolved again.
        Instant lastResolve = (Instant) storedState.resolveTimes.get(serviceKey);
        if (lastResolve != null) {
            Instant retryAt = DurationUtil.plus(lastResolve, DurationKt.toDuration(1, DurationUnit.MINUTES));
            // A retryAt equal to now still counts as too recent, so exactly one minute after the
            // last resolve the instance is still skipped.
            if (retryAt.compareTo(Clock.System.INSTANCE.now()) >= 0) {
                ZeroconfBrowser.log.warn("Skipping '" + instanceName + "' (" + this.networkInterface + ")", null);
                return;
            }
        }
        Object current;
        ZeroconfState currentState;
        Map resolveTimes;
        do {
            currentState = (ZeroconfState) (current = state.getValue());
            Instant now = Clock.System.INSTANCE.now();
            Map previousTimes = currentState.resolveTimes;
            // The resolve time map is replaced, never changed in place. A first entry gets an
            // immutable singleton map, and later ones get a copy with this key set to now. The
            // instances stay as they were.
            if (previousTimes.isEmpty()) {
                resolveTimes = Collections.singletonMap(serviceKey, now);
            } else {
                LinkedHashMap copy = new LinkedHashMap<>(previousTimes);
                copy.put(serviceKey, now);
                resolveTimes = copy;
            }
        } while (!state.compareAndSet(current, new ZeroconfState(currentState.instances, resolveTimes)));
        SessionContext sessionContext = this.dnsSd;
        int interfaceIndex = this.networkInterface.index;
        final String fullName = ptrRecord.name;
        ResolveListener resolveListener = new ResolveListener(this.store, fullName, serviceKey);
        // Starts the resolve for the full PTR name on this interface index. The callback wraps a
        // ResolveListener bound to the store and the key.
        Outcome outcome = SessionContext.toResult(sessionContext.client.dnsServiceResolve(interfaceIndex, fullName, new ResolveCallback(resolveListener, sessionContext)));
        if (outcome instanceof Success) {
            PendingRequest request = (PendingRequest) ((Success) outcome).value;
            // The pending request is handed to a ResolveTask launched in scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveTask(request));
        } else if (outcome instanceof Failure) {
            // The resolve time is already recorded, so after a failed start the next attempt for
            // this key waits a minute.
            long errorCode = ((DnsSdError) ((Failure) outcome).value).code;
            ZeroconfBrowser.log.error("Resolving of '" + ptrRecord.name + "' failed with " + errorCode + " (" + this.networkInterface + ")", null);
        } else {
            // Any Outcome other than Success or Failure throws.
            throw new NoWhenBranchMatchedException();
        }
    }
}
