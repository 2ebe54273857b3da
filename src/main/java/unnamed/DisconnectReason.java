/*
 * Enumerates reasons a connection ends, ranging from configuration and time limits to audio focus
 * and remote causes.
 */
package unnamed;

public enum DisconnectReason {
    Config,
    MobileUnlimitedDuration,
    UnlimitedSession,
    BecameNoisy,
    AndroidAudioFocusLoss,
    AndroidAudioFocusRequestFailed,
    InterruptedByIosSystem,
    UnknownFromRemote
}
