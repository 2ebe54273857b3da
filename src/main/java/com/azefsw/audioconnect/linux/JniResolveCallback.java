package com.azefsw.audioconnect.linux;

import com.azefsw.audioconnect.common.JniNetworkInterfaceIdentity;
import com.azefsw.audioconnect.common.JniStringPair;

import java.util.ArrayList;

/**
 * Receives the outcome of one Avahi service resolve. The five flags are the lookup result flags:
 * cached, wide area, multicast, local and our own.
 */
public abstract class JniResolveCallback {
    public abstract void onFound(JniNetworkInterfaceIdentity networkInterface, String name, int port, String host, JniProtocol protocol, ArrayList<JniStringPair> txtRecords, boolean cached, boolean wideArea, boolean multicast, boolean local, boolean ourOwn);

    public abstract void onFailure(String name, String type, String domain, JniAvahiError error);
}
