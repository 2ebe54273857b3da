package unnamed;

/**
 * A command to the audio sessions.
 */
public interface AudioCommand {
}
