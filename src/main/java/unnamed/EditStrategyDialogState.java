package unnamed;

/**
 * State of the dialog that edits an audio strategy.
 */
public interface EditStrategyDialogState {
}
