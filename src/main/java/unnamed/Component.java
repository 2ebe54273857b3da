package unnamed;

/**
 * A component a ComponentFactory makes.
 */
public interface Component {
}
