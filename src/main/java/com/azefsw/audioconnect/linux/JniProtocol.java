package com.azefsw.audioconnect.linux;

/**
 * The address protocol of an Avahi lookup.
 */
public enum JniProtocol {
    IPv4,
    IPv6
}
