package unnamed;

/**
 * A cursor position a SuspendContinuation keeps for kx1.a.
 */
public interface db4 {
}
