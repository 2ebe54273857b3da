/*
 * Stores the status before notifying, so state already holds it during the listener's callback.
 */
package unnamed;

public final class RegistrationStateUpdater {
    private RegistrationStateUpdater() {
    }

    public static void update(RegistrationState state, StateListener listener, RegistrationStatus status) {
        state.status = status;
        listener.onStatusChanged(status);
    }
}
