package unnamed;

/**
 * A client a SharedClient shares.
 */
public interface ClientBase {
}
