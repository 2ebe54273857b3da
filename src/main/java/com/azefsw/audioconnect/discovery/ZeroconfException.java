/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.azefsw.audioconnect.discovery;

/**
 * A service-discovery operation failed.
 */
public final class ZeroconfException extends RuntimeException {
    public ZeroconfException(String message) {
        super(message);
    }
}
