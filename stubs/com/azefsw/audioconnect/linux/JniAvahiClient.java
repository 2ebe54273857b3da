// Stand-in for the native binding of the Avahi client (avahi-daemon), in-process; see the class comment.
package com.azefsw.audioconnect.linux;

import com.azefsw.audioconnect.common.JniNetworkInterfaceIdentity;
import com.azefsw.audioconnect.common.JniStringPair;

import java.util.ArrayList;

import unnamed.LocalServices;
import unnamed.NetworkInterfaceInfo;

/**
 * Stand-in for the program's native binding of the Avahi client (libavahi-client talking to
 * avahi-daemon), over the services published in this process (LocalServices). start runs the client
 * until stop, as the client's event loop does; the in-process daemon answers at once, so
 * timeoutMillis is never reached.
 */
public final class JniAvahiClient {
    private static final int AVAHI_ERR_FAILURE = -1;
    private static final int AVAHI_ERR_BAD_STATE = -2;
    private static final int AVAHI_ERR_COLLISION = -8;
    private static final int AVAHI_ERR_TIMEOUT = -15;

    private final Object lock = new Object();
    private boolean running;
    private boolean stopped;
    private JniAvahiError stopError;

    /** Returns the error the client was stopped with, or null. */
    public JniAvahiError start(JniClientCallback callback, int timeoutMillis) {
        synchronized (this.lock) {
            if (this.running) {
                return new JniAvahiError(AVAHI_ERR_BAD_STATE, "Bad state");
            }
            this.running = true;
            this.stopped = false;
            this.stopError = null;
        }
        callback.onRunning();
        synchronized (this.lock) {
            try {
                while (!this.stopped) {
                    this.lock.wait();
                }
                return this.stopError;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new JniAvahiError(AVAHI_ERR_FAILURE, "Operation failed");
            } finally {
                this.running = false;
            }
        }
    }

    public void stop(JniAvahiError error) {
        synchronized (this.lock) {
            if (!this.stopped) {
                this.stopped = true;
                this.stopError = error;
            }
            this.lock.notifyAll();
        }
    }

    /** Returns null once published, or the collision error when the name is taken. */
    public JniAvahiError addService(String name, String type, int port, ArrayList<JniStringPair> txtRecords) {
        ArrayList<String> txt = new ArrayList<>();
        for (JniStringPair pair : txtRecords) {
            txt.add(pair.getKey() + "=" + pair.getValue());
        }
        if (!LocalServices.publish(new LocalServices.Service(name, type, port, txt))) {
            return new JniAvahiError(AVAHI_ERR_COLLISION, "Local name collision");
        }
        return null;
    }

    public void removeService(String name, String type) {
        LocalServices.withdraw(name, type);
    }

    public void resolve(int interfaceIndex, JniProtocol protocol, String name, String type, String domain, JniResolveCallback callback) {
        LocalServices.Service service = LocalServices.find(name, type);
        if (service == null) {
            callback.onFailure(name, type, domain, new JniAvahiError(AVAHI_ERR_TIMEOUT, "Timeout reached"));
            return;
        }
        ArrayList<JniStringPair> txtRecords = new ArrayList<>();
        for (String entry : service.txt) {
            int split = entry.indexOf('=');
            txtRecords.add(new JniStringPair(entry.substring(0, split), entry.substring(split + 1)));
        }
        NetworkInterfaceInfo networkInterface = LocalServices.networkInterface();
        callback.onFound(new JniNetworkInterfaceIdentity(networkInterface.index, networkInterface.name), name, service.port, LocalServices.hostName(), protocol, txtRecords, false, false, false, true, true);
    }
}
