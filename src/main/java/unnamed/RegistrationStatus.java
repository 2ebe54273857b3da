package unnamed;

/**
 * Where a service registration is. The first three are on the way, the last three where it ends.
 */
public enum RegistrationStatus {
    Registering,
    CancelRequested,
    DeRegistering,
    Registered,
    RegistrationFailed,
    DeRegistered
}
