/*
 * Contract for TLS handling of an SSLSocket: whether it applies, configuring a socket for a
 * hostname, and reading the selected protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported();
    boolean matchesSocket(SSLSocket sslSocket);
    void configureTls(SSLSocket sslSocket, String hostname, List list);
    String getSelectedProtocol(SSLSocket sslSocket);
}
