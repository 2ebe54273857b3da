package unnamed;

/**
 * A node told about focus changes of the nearest focus target at or below it.
 */
public interface FocusEventNode {
    void onFocusEvent(FocusStatus focusState);
}
