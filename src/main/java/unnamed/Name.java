package unnamed;

/**
 * The name an extension is made for.
 */
public interface Name {
}
