package com.azefsw.audioconnect.common;

/**
 * A network interface as the native discovery bindings report it.
 */
public final class JniNetworkInterfaceIdentity {
    private final int index;
    private final String name;

    public JniNetworkInterfaceIdentity(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getName() {
        return this.name;
    }
}
