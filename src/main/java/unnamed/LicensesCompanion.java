/*
 * Returns the shared LicensesSerializer used to encode and decode Licenses.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of Licenses.
 */
public final class LicensesCompanion {
    public final KSerializer serializer() {
        return LicensesSerializer.INSTANCE;
    }
}
