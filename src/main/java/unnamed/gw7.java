package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of Licenses.
 */
public final class gw7 {
    public final KSerializer serializer() {
        return fw7.a;
    }
}
