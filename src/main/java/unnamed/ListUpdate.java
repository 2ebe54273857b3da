package unnamed;

/**
 * An update of a list shown on screen.
 */
public interface ListUpdate {
}
