package unnamed;

/**
 * Callbacks for entering and leaving the active state.
 */
@ApiMarker
public interface StateListener2 {
    public void onActive();
    public void onInactive();
}
