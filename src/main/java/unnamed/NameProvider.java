package unnamed;

/**
 * A source of a name.
 */
public interface NameProvider {
    String getName();
}
