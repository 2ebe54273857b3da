package unnamed;

/**
 * The key a component is made for.
 */
public interface Key {
}
