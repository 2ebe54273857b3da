package unnamed;

/**
 * The current RegistrationStatus of one registration, shared by its callbacks.
 */
public final class RegistrationState {
    public volatile RegistrationStatus status;

    public RegistrationState(RegistrationStatus status) {
        this.status = status;
    }
}
