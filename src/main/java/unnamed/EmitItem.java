package unnamed;

/**
 * A value a EmitSuspendState keeps for CountingEmitter.emit.
 */
public interface EmitItem {
}
