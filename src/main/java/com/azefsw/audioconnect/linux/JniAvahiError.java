/*
 * Holds an Avahi error code and message in two final fields set once by the constructor;
 * AvahiClient.unwrap copies both into an AvahiError.
 */
package com.azefsw.audioconnect.linux;

/**
 * An Avahi error code with its message.
 */
public final class JniAvahiError {
    private final int errorCode;
    private final String errorMessage;

    public JniAvahiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
