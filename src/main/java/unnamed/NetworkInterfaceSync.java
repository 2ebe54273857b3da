package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one launched worker per interface index, bringing activeWorkers in line with each snapshot
 * it receives.
 */
public final class NetworkInterfaceSync implements EmissionCollector {
    public final LinkedHashMap activeWorkers;
    public final WorkScope scope;
    public final NetworkTags repository;
    public final SessionContext context;

    public NetworkInterfaceSync(LinkedHashMap activeWorkers, WorkScope scope, NetworkTags repository, SessionContext context) {
        this.activeWorkers = activeWorkers;
        this.scope = scope;
        this.repository = repository;
        this.context = context;
    }

    public final Object syncInterfaces(InterfaceSnapshot snapshot, SuspendContinuation continuation) {
        List entries = snapshot.entries;
        ArrayList<NetworkInterfaceInfo> networkInterfaces = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
        for (InterfaceEntry entry : (Iterable<InterfaceEntry>) entries) {
            NetworkInterfaceInfo info = entry.details.info;
            boolean flag = FeatureFlags.enabled;
            String label = DefaultLabels.value;
            networkInterfaces.add(info);
        }

        // Interfaces that have no worker yet
        ArrayList<NetworkInterfaceInfo> newInterfaces = new ArrayList<>();
        for (NetworkInterfaceInfo info : networkInterfaces) {
            // Interfaces that already have a worker keep it. Only unseen indexes start one.
            if (!this.activeWorkers.containsKey(info.index)) {
                newInterfaces.add(info);
            }
        }

        for (NetworkInterfaceInfo netInfo : newInterfaces) {
            LogHelper.info(NetworkTags.TAG, "Starting work on new network interface: " + netInfo);
            // New workers are stored before the removal scan. Their interfaces are in the
            // snapshot, so the same pass never cancels them.
            this.activeWorkers.put(netInfo.index,
                    Coroutines.launch(this.scope, null, 0, new ScopedRunner(this.repository, this.context, netInfo, null), 3));
        }

        // Workers whose interface is no longer present
        LinkedHashMap removed = new LinkedHashMap<>();
        // Workers to stop are collected first, so the scan does not change the map it iterates.
        outer:
        for (Map.Entry entry : (Set<Map.Entry>) this.activeWorkers.entrySet()) {
            int index = ((Number) entry.getKey()).intValue();
            // An empty snapshot matches no index, so every worker is collected.
            if (!networkInterfaces.isEmpty()) {
                for (NetworkInterfaceInfo info : networkInterfaces) {
                    if (info.index == index) {
                        continue outer;
                    }
                }
            }
            removed.put(entry.getKey(), entry.getValue());
        }

        for (Map.Entry entry : (Set<Map.Entry>) removed.entrySet()) {
            int index = ((Number) entry.getKey()).intValue();
            WorkerJob job = (WorkerJob) entry.getValue();
            LogHelper.info(NetworkTags.TAG, "Stopping work on network interface: " + index);
            JobCancellation.cancel(job, "Network interface removed");
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        // The sync result is ignored, and emission always completes with UnitResult.INSTANCE.
        syncInterfaces((InterfaceSnapshot) value, continuation);
        return UnitResult.INSTANCE;
    }
}
