package unnamed;

/**
 * A value a TvSuspendState keeps for CountingEmitter.emit.
 */
public interface EmitToken {
}
