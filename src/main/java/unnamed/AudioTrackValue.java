package unnamed;

/**
 * The empty message carried by an "audio track unknown" error.
 */
public final class AudioTrackValue {
    public static final AudioTrackValue INSTANCE = new AudioTrackValue();

    private AudioTrackValue() {
    }

    @Override
    public final String toString() {
        return "AudioTrackUnknown";
    }
}
