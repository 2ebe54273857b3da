/*
 * Enumerates four error outcomes: generic, not found, password too long and access denied.
 */
package unnamed;

public enum AuthErrorCode {
    GenericError,
    NotFound,
    PasswordTooLong,
    AccessDenied
}
