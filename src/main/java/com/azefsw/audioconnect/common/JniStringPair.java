package com.azefsw.audioconnect.common;

/**
 * A key and a value, such as one TXT record entry, passed to or from the native bindings.
 */
public final class JniStringPair {
    private final String key;
    private final String value;

    public JniStringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
