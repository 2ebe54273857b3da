package com.azefsw.audioconnect.linux;

/**
 * Told by the native Avahi client when it has connected to the daemon and runs.
 */
public abstract class JniClientCallback {
    public abstract void onRunning();
}
