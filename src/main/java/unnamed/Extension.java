package unnamed;

/**
 * What an extension factory makes.
 */
public interface Extension {
}
