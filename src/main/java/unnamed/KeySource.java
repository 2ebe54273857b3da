package unnamed;

/**
 * Where a result's content is read from.
 */
public interface KeySource {
}
