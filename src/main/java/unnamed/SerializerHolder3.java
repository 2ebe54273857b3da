/*
 * Each call returns the same static field, qva.a, and creates nothing.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return qva.a;
    }
}
