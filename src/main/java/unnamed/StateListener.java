package unnamed;

/**
 * Told of each new status of a registration.
 */
public interface StateListener {
    void onStatusChanged(RegistrationStatus status);
}
