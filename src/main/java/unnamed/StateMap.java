package unnamed;

/**
 * The state owned by one StateHolder; each holder creates its own.
 */
public final class StateMap {
}
