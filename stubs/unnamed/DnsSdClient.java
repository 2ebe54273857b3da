// Stand-in for the platform DNS-SD API (browse and resolve), answering in-process; see the class comment.
package unnamed;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Stand-in for the platform DNS-SD API (service browse and resolve with completion callbacks),
 * answering from the services published in this process (LocalServices). A browse reports each
 * instance's PTR, SRV and TXT records, and a PTR with a zero ttl when it is withdrawn; its
 * addresses come with a resolve.
 */
public class DnsSdClient {
    public static final long DNS_REQUEST_PENDING = 9506L;
    public static final long DNS_ERROR_RCODE_NAME_ERROR = 9003L;

    /** A request as the API returns it: its status, and its cancel. */
    public static final class Request {
        public final long status;
        private final Runnable onCancel;

        public Request(long status, Runnable onCancel) {
            this.status = status;
            this.onCancel = onCancel;
        }

        public void cancel() {
            this.onCancel.run();
        }
    }

    public Request dnsServiceBrowse(int interfaceIndex, String serviceType, ZeroconfServiceListener listener) {
        if (interfaceIndex != 0 && interfaceIndex != LocalServices.networkInterface().index) {
            return new Request(DNS_REQUEST_PENDING, () -> { });
        }
        LocalServices.Watcher watcher = new LocalServices.Watcher() {
            @Override
            public void found(LocalServices.Service service) {
                if (service.type.equals(serviceType)) {
                    listener.handleResponse(response(service, DurationKt.toDuration(75, DurationUnit.MINUTES)));
                }
            }

            @Override
            public void lost(LocalServices.Service service) {
                if (service.type.equals(serviceType)) {
                    listener.handleResponse(response(service, DurationKt.toDuration(0, DurationUnit.SECONDS)));
                }
            }
        };
        for (LocalServices.Service service : LocalServices.watch(watcher)) {
            watcher.found(service);
        }
        return new Request(DNS_REQUEST_PENDING, () -> LocalServices.unwatch(watcher));
    }

    public Request dnsServiceResolve(int interfaceIndex, String name, ResolveCallback callback) {
        LocalServices.Service service = LocalServices.findByFullName(name);
        if (service == null) {
            return new Request(DNS_ERROR_RCODE_NAME_ERROR, () -> { });
        }
        ArrayList<String> ipv4 = new ArrayList<>();
        ArrayList<String> ipv6 = new ArrayList<>();
        (LocalServices.address() instanceof Inet4Address ? ipv4 : ipv6).add(LocalServices.address().getHostAddress());
        callback.onResolved(new ResolveCallbackUpdate(LocalServices.networkInterface(), service.fullName(), LocalServices.hostName(), ipv4, ipv6, service.port, new ArrayList<>(service.txt)));
        return new Request(DNS_REQUEST_PENDING, () -> { });
    }

    private static DnsResponse response(LocalServices.Service service, long ttl) {
        List<String> txt = service.txt;
        return new DnsResponse(
                new ArrayList<>(Collections.singletonList(new PtrRecord(service.fullName(), service.type, ttl))),
                new ArrayList<>(Collections.singletonList(new SrvRecord(LocalServices.hostName(), service.port))),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(Collections.singletonList(new TxtRecord(txt, ttl))));
    }
}
