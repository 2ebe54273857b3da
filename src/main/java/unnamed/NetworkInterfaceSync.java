/*
 * Keeps one launched coroutine per network interface index in step with each incoming interface
 * snapshot. Each snapshot is flattened to its interface infos. A ScopedRunner job is launched in
 * the shared scope for every index not yet in activeWorkers. Jobs whose index is absent from the
 * snapshot are cancelled and removed. The map is changed in place and is shared with the
 * constructor's caller, and LinkedHashMap is not synchronized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class NetworkInterfaceSync implements FlowCollector {
    public final LinkedHashMap activeWorkers;
    public final CoroutineScope scope;
    public final ZeroconfBrowser store;
    public final SessionContext context;

    public NetworkInterfaceSync(LinkedHashMap activeWorkers, CoroutineScope scope, ZeroconfBrowser store, SessionContext context) {
        this.activeWorkers = activeWorkers;
        this.scope = scope;
        this.store = store;
        this.context = context;
    }

    /**
     * Runs without suspending and always returns Unit; the continuation is never used.
     */
    public final Object syncInterfaces(InterfaceSnapshot snapshot, Continuation continuation) {
        List<InterfaceEntry> entries = snapshot.entries;
        ArrayList<NetworkInterfaceInfo> networkInterfaces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (InterfaceEntry entry : entries) {
            NetworkInterfaceInfo info = entry.details.info;
            networkInterfaces.add(info);
        }

        // Interfaces that have no worker yet
        ArrayList<NetworkInterfaceInfo> newInterfaces = new ArrayList<>();
        for (NetworkInterfaceInfo info : networkInterfaces) {
            // Matching is by index alone, so an interface whose details change but keeps its index
            // keeps its existing job.
            if (!this.activeWorkers.containsKey(info.index)) {
                newInterfaces.add(info);
            }
        }

        for (NetworkInterfaceInfo netInfo : newInterfaces) {
            LogHelper.info(ZeroconfBrowser.log, "Starting work on new network interface: " + netInfo);
            // The job is stored under the interface index so that a later snapshot lacking that
            // index can find and cancel it.
            this.activeWorkers.put(netInfo.index,
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopedRunner(this.store, this.context, netInfo)));
        }

        // Workers whose interface is no longer present
        LinkedHashMap removed = new LinkedHashMap<>();
        outer:
        for (Map.Entry entry : (Set<Map.Entry>) this.activeWorkers.entrySet()) {
            int index = ((Number) entry.getKey()).intValue();
            // An empty snapshot skips the inner loop, so every worker is marked for removal.
            if (!networkInterfaces.isEmpty()) {
                for (NetworkInterfaceInfo info : networkInterfaces) {
                    if (info.index == index) {
                        continue outer;
                    }
                }
            }
            // Removals go into a separate map first, because removing from activeWorkers while
            // iterating its entry set would throw ConcurrentModificationException.
            removed.put(entry.getKey(), entry.getValue());
        }

        for (Map.Entry entry : (Set<Map.Entry>) removed.entrySet()) {
            int index = ((Number) entry.getKey()).intValue();
            Job job = (Job) entry.getValue();
            LogHelper.info(ZeroconfBrowser.log, "Stopping work on network interface: " + index);
            JobKt.cancel(job, "Network interface removed", null);
            this.activeWorkers.remove(entry.getKey());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The sync result is ignored, and emission always completes with Unit.INSTANCE.
        syncInterfaces((InterfaceSnapshot) value, continuation);
        return Unit.INSTANCE;
    }
}
