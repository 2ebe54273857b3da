package unnamed;

/**
 * The state a component starts from.
 */
public interface State {
}
