package unnamed;

/**
 * Marker of the audio sink error cases a peer reports, one class per case.
 */
public interface AudioSinkError {
}
