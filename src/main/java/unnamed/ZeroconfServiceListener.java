package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * Handles browse results for one service type on one interface. It drops lost instances, merges
 * found ones into the shared state, and starts a resolve for an instance at most once a minute.
 */
public final class ZeroconfServiceListener {
    public final SessionContext dnsSd;
    public final NetworkInterfaceInfo serviceType;
    public final a72 scope;
    public final NetworkTags this$0;

    public ZeroconfServiceListener(NetworkTags networkTags, SessionContext sessionContext, NetworkInterfaceInfo networkInterfaceInfo, a72 coroutineScope) {
        this.this$0 = networkTags;
        this.dnsSd = sessionContext;
        this.serviceType = networkInterfaceInfo;
        this.scope = coroutineScope;
    }

    public final void onBrowseFailed(long j) {
        NetworkTags.log.error("zeroconf browse operation failed " + j + " (" + this.serviceType + ")", null);
    }

    public final void handleResponse(DnsResponse dnsResponse) {
        // Only the first PTR record counts. A response without one is logged and dropped.
        PtrRecord ptrRecord = (PtrRecord) wb1.c(dnsResponse.ptrRecords);
        if (ptrRecord == null) {
            NetworkTags.log.error("No PTR record found (" + this.serviceType + ")", null);
            return;
        }
        // The instance name is rebuilt from the PTR name, split on '.' into labels.
        final String instanceName = Names.asString(Names.fromLabels(lde.a(ptrRecord.name, new char[]{'.'})));
        // a zero TTL announces that the instance went away
        if (qq3.b(ptrRecord.ttl, uq3.a(0, wq3.SECONDS))) {
            LogHelper.info(NetworkTags.log, "zeroconf instance lost " + ptrRecord.name + " " + ptrRecord.data);
            q7e atomicRef = this.this$0.state;
            Object value;
            // Compare-and-set loop that retries until no other writer changed the state in
            // between, so the update must have no side effects.
            do {
                value = atomicRef.getValue();
            } while (!atomicRef.a(value, ((ZeroconfState) value).removeService(new ServiceKey(this.serviceType, instanceName))));
            return;
        }
        ArrayList srvRecords = dnsResponse.srvRecords;
        ArrayList ports = new ArrayList<>(dc1.a(srvRecords, 10));
        for (SrvRecord srvRecord : (ArrayList<SrvRecord>) srvRecords) {
            ports.add(Integer.valueOf(srvRecord.port));
        }
        // Only the first SRV port is used. With no SRV record, port stays null and every endpoint
        // carries only its address.
        Integer port = (Integer) wb1.c(ports);
        ArrayList aRecords = dnsResponse.aRecords;
        ArrayList arrayList3 = new ArrayList<>(dc1.a(aRecords, 10));
        for (ARecord aRecord : (ArrayList<ARecord>) aRecords) {
            Endpoint endpoint;
            if (port != null) {
                endpoint = new PortEndpoint(Addresses.parse(aRecord.address), port, this.serviceType);
            } else {
                endpoint = new AddressEndpoint(Addresses.parse(aRecord.address), this.serviceType);
            }
            // Each candidate keeps its own record TTL, stamped with the time it was received.
            arrayList3.add(new Candidate(endpoint, new TimedValue(aa1.a(), aRecord.ttl)));
        }
        ArrayList aaaaRecords = dnsResponse.aaaaRecords;
        ArrayList arrayList4 = new ArrayList<>(dc1.a(aaaaRecords, 10));
        for (AaaaRecord aaaaRecord : (ArrayList<AaaaRecord>) aaaaRecords) {
            Endpoint endpoint;
            if (port != null) {
                endpoint = new PortEndpoint(Addresses.parse(aaaaRecord.address), port, this.serviceType);
            } else {
                endpoint = new AddressEndpoint(Addresses.parse(aaaaRecord.address), this.serviceType);
            }
            arrayList4.add(new Candidate(endpoint, new TimedValue(aa1.a(), aaaaRecord.ttl)));
        }
        // IPv4 candidates always come before IPv6 ones.
        ArrayList plus = wb1.b(arrayList3, arrayList4);
        ArrayList aRecords2 = dnsResponse.aRecords;
        ArrayList aNames = new ArrayList<>(dc1.a(aRecords2, 10));
        for (ARecord aRecord : (ArrayList<ARecord>) aRecords2) {
            aNames.add(aRecord.name);
        }
        ArrayList aaaaRecords2 = dnsResponse.aaaaRecords;
        ArrayList aaaaNames = new ArrayList<>(dc1.a(aaaaRecords2, 10));
        for (AaaaRecord aaaaRecord : (ArrayList<AaaaRecord>) aaaaRecords2) {
            aaaaNames.add(aaaaRecord.name);
        }
        // The host name is the first A record's name, else the first AAAA name, else null.
        String str2 = (String) wb1.c(wb1.b(aNames, aaaaNames));
        TxtRecord txtRecord = (TxtRecord) wb1.c(dnsResponse.txtRecords);
        NetworkInterfaceInfo networkInterfaceInfo2 = this.serviceType;
        TxtInfo txtInfo;
        if (txtRecord != null) {
            Map entries = TxtParser.parse(txtRecord.data);
            txtInfo = new TxtInfo(entries, new TimedValue(aa1.a(), txtRecord.ttl));
        } else {
            txtInfo = TxtInfo.EMPTY;
        }
        final ServiceInfo serviceInfo = new ServiceInfo(networkInterfaceInfo2, instanceName, plus, str2, port, txtInfo, null);
        q7e atomicRef3 = this.this$0.state;
        Object value;
        ZeroconfState zeroconfState3;
        do {
            value = atomicRef3.getValue();
        } while (!atomicRef3.a(value, zeroconfState3 = ((ZeroconfState) value).withService(serviceInfo)));
        // Checks the state this thread actually stored, not the one read before the swap.
        final ServiceKey serviceKey = serviceInfo.key;
        ServiceInfo service = zeroconfState3.getService(serviceKey);
        // A stored service not marked resolved ends handling here, and no resolve is started.
        if (service != null && !service.resolved) {
            LogHelper logHelper = NetworkTags.log;
            String logTag = LogTags.tag;
            return;
        }
        // The services map holds the last resolve time per key. If the last resolve was 30 seconds
        // ago, the instance is skipped; if it was 90 seconds ago, it is resolved again.
        dy5 lastResolve = (dy5) zeroconfState3.services.get(serviceKey);
        if (lastResolve != null) {
            dy5 retryAt = lastResolve.a(uq3.a(1, wq3.MINUTES));
            if (retryAt.a(aa1.a()) >= 0) {
                NetworkTags.log.warn("Skipping '" + instanceName + "' (" + this.serviceType + ")", null);
                return;
            }
        }
        LogHelper logHelper2 = NetworkTags.log;
        String logTag2 = LogTags.tag;
        q7e atomicRef4 = this.this$0.state;
        Object current;
        ZeroconfState zeroconfState6;
        Map resolveTimes;
        do {
            zeroconfState6 = (ZeroconfState) (current = atomicRef4.getValue());
            dy5 now = aa1.a();
            Map services = zeroconfState6.services;
            // The previous state's map is never mutated. An empty map becomes a singleton map, and
            // any other map is copied before the put.
            if (services.isEmpty()) {
                resolveTimes = Collections.singletonMap(serviceKey, now);
            } else {
                LinkedHashMap copy = new LinkedHashMap<>(services);
                copy.put(serviceKey, now);
                resolveTimes = copy;
            }
        } while (!atomicRef4.a(current, ZeroconfState.copy$default(zeroconfState6, null, resolveTimes, 1)));
        // The time is recorded before calling resolve, so a failed resolve also waits a minute
        // before the next try.
        SessionContext sessionContext = this.dnsSd;
        int i = this.serviceType.index;
        final String str3 = ptrRecord.name;
        ResolveListener resolveListener = new ResolveListener(this.this$0, str3, serviceKey);
        Result a3 = SessionContext.toResult(sessionContext.client.dnsServiceResolve(i, str3, new ResolveCallback(resolveListener, sessionContext)));
        // The result is either Success or Failure. Any other type throws.
        if (a3 instanceof Success) {
            ResolvedService resolvedService = (ResolvedService) ((Success) a3).value;
            cj0.a(this.scope, null, 0, new ResolveTask(resolvedService, null), 3);
        } else if (a3 instanceof Failure) {
            long j = ((AvahiErrorValue) ((Failure) a3).value).code;
            NetworkTags.log.error("Resolving of '" + ptrRecord.name + "' failed with " + j + " (" + this.serviceType + ")", null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
