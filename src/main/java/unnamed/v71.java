package unnamed;

/**
 * The collector a SuspendContinuation keeps for kx1.a.
 */
public interface v71 {
}
