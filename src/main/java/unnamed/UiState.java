package unnamed;

/**
 * State a screen shows.
 */
public interface UiState {
}
