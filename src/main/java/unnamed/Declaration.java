package unnamed;

/**
 * One of the kinds a Signable member is; it adds no members.
 */
public interface Declaration {
}
