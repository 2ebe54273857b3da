package unnamed;

/**
 * The Android audio output an Android peer plays through.
 */
public enum AudioOutputType {
    AudioTrack,
    OpenSl
}
