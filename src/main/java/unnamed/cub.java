package unnamed;

/**
 * A value a TvSuspendState keeps for tv9.a.
 */
public interface cub {
}
