package com.azefsw.audioconnect.peer;

import java.util.concurrent.CancellationException;

/**
 * The side that asked for a request cancelled it.
 */
public final class RequesterCancellationException extends CancellationException {
    public RequesterCancellationException(String message) {
        super(message);
    }
}
