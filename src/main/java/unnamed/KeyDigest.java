package unnamed;

/**
 * The digest of a result's content.
 */
public interface KeyDigest {
}
