package unnamed;

/**
 * Outcome of a check or of a deletion on the delete screen.
 */
public interface DeleteOutcome {
}
