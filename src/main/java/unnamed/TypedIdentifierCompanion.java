/*
 * Returns the shared TypedIdentifierSerializer singleton, the same object on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of TypedIdentifier.
 */
public final class TypedIdentifierCompanion {
    public final KSerializer serializer() {
        return TypedIdentifierSerializer.INSTANCE;
    }
}
