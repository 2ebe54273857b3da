/*
 * Callback with no arguments or result, run on focus-state invalidation.
 */
package unnamed;

public interface FocusStateListener {
    void onFocusStateInvalidated();
}
