// Stand-in for the local network's multicast DNS (in-process, no network traffic); see the class comment.
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the local network's multicast DNS, shared by the stand-ins of the native Avahi
 * client and of the platform DNS-SD API: services published in this process are seen by the
 * browses and resolves made in this process. Nothing goes on the network: every service sits on
 * the loopback interface, at the loopback address.
 */
public final class LocalServices {
    public static final class Service {
        public final String name;
        public final String type;
        public final int port;
        public final List<String> txt;

        public Service(String name, String type, int port, List<String> txt) {
            this.name = name;
            this.type = type;
            this.port = port;
            this.txt = txt;
        }

        public String fullName() {
            return this.name + "." + this.type + ".local";
        }
    }

    /** Told of services published and withdrawn after it started watching. */
    public interface Watcher {
        void found(Service service);

        void lost(Service service);
    }

    private static final List<Service> services = new ArrayList<>();
    private static final List<Watcher> watchers = new CopyOnWriteArrayList<>();

    private LocalServices() {
    }

    /** Returns false when a service of that name and type is already published. */
    public static boolean publish(Service service) {
        synchronized (services) {
            if (find(service.name, service.type) != null) {
                return false;
            }
            services.add(service);
        }
        for (Watcher watcher : watchers) {
            watcher.found(service);
        }
        return true;
    }

    public static void withdraw(String name, String type) {
        Service service;
        synchronized (services) {
            service = find(name, type);
            if (service == null) {
                return;
            }
            services.remove(service);
        }
        for (Watcher watcher : watchers) {
            watcher.lost(service);
        }
    }

    public static Service find(String name, String type) {
        synchronized (services) {
            for (Service service : services) {
                if (service.name.equals(name) && service.type.equals(type)) {
                    return service;
                }
            }
            return null;
        }
    }

    public static Service findByFullName(String fullName) {
        synchronized (services) {
            for (Service service : services) {
                if (service.fullName().equals(fullName)) {
                    return service;
                }
            }
            return null;
        }
    }

    /** Starts watching and returns the services published so far. */
    public static List<Service> watch(Watcher watcher) {
        synchronized (services) {
            watchers.add(watcher);
            return new ArrayList<>(services);
        }
    }

    public static void unwatch(Watcher watcher) {
        watchers.remove(watcher);
    }

    public static InetAddress address() {
        return InetAddress.getLoopbackAddress();
    }

    public static String hostName() {
        return address().getHostName();
    }

    public static NetworkInterfaceInfo networkInterface() {
        try {
            NetworkInterface loopback = NetworkInterface.getByInetAddress(address());
            return new NetworkInterfaceInfo(loopback.getIndex(), loopback.getName());
        } catch (SocketException e) {
            throw new IllegalStateException(e);
        }
    }
}
