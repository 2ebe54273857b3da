/*
 * Receives the results of a native service resolve and publishes them. On success it converts the
 * interface identity, collects the TXT records into an ordered map, and atomically replaces the
 * listener's registry state with a state that includes the resolved service. On failure it wraps
 * the native error code and message in an AvahiError and passes them to the listener.
 */
package unnamed;

import com.azefsw.audioconnect.common.JniNetworkInterfaceIdentity;
import com.azefsw.audioconnect.common.JniStringPair;
import com.azefsw.audioconnect.linux.JniAvahiError;
import com.azefsw.audioconnect.linux.JniProtocol;
import com.azefsw.audioconnect.linux.JniResolveCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.time.Clock;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ServiceResolveCallback extends JniResolveCallback {

   public final ServiceListener listener;
   public final ServiceTracker tracker;

   public ServiceResolveCallback(ServiceListener listener, ServiceTracker tracker) {
      this.listener = listener;
      this.tracker = tracker;
   }

   @Override
   public final void onFound(
         JniNetworkInterfaceIdentity jniNetworkInterfaceIdentity,
         String serviceName,
         int protocolPort,
         String hostName,
         JniProtocol jniProtocol,
         ArrayList<JniStringPair> txtRecords,
         boolean cached,
         boolean wideArea,
         boolean multicast,
         boolean local,
         boolean ourOwn) {

      NetworkInterfaceInfo networkInterface = NetworkInterfaceMapper.toNetworkInterface(jniNetworkInterfaceIdentity);

      ServiceTracker.checkProtocol(this.tracker, jniProtocol);

      // Sizes the map for the number of records, with a minimum of 16. For example, 5 records give
      // a computed capacity of 7, which is raised to 16.
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(txtRecords, 10));
      if (capacity < 16) {
         capacity = 16;
      }
      Map<String, String> attributes = new LinkedHashMap<>(capacity);
      // Insertion order is kept. When a key repeats, the later value replaces the earlier one.
      for (JniStringPair txtRecordJni : txtRecords) {
         attributes.put(txtRecordJni.getKey(), txtRecordJni.getValue());
      }

      // Retry until the state is replaced without a concurrent change in between
      MutableStateFlow state = this.listener.registry.state;
      Object current;
      DiscoveryState currentState;
      String serviceType;
      List endpoints;
      Integer port;
      Attributes serviceAttributes;
      // Each pass rebuilds the service from the state it has just read, including a new timestamp.
      // All passes share the same attributes map.
      do {
         current = state.getValue();
         currentState = (DiscoveryState) current;
         serviceType = this.listener.serviceType;
         // The service gets a single endpoint built from the parsed host name, the port and the
         // network interface.
         endpoints = Collections.singletonList(new ResolvedEndpoint(new EndpointInfo(HostNames.parse(hostName), protocolPort, networkInterface), null));
         port = protocolPort;
         serviceAttributes = new Attributes(attributes, null);
      } while (!state.compareAndSet(current, currentState.withService(new DiscoveredService(networkInterface, serviceType, endpoints, serviceName, port, serviceAttributes, Clock.System.INSTANCE.now()))));
   }

   @Override
   public final void onFailure(
         String interfaceName,
         String protocol,
         String domain,
         JniAvahiError avahiError) {
      // Only the error code and message are kept from the native error.
      int errorCode = avahiError.getErrorCode();
      String errorMessage = avahiError.getErrorMessage();
      this.listener.onResolveFailed(interfaceName, protocol, domain, new AvahiError(errorCode, errorMessage));
   }
}
