/*
 * Serializable holder for a list of connection specs, with a shared empty instance and a lazily
 * built list serializer. The two-argument constructor is the deserialization path, and it fails
 * when the connections field was absent. Equality and hashing depend on the list alone.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ConnectionSpecCollection {
    public static final ConnectionSpecCollectionCompanion Companion = new ConnectionSpecCollectionCompanion();
    public static final Lazy[] FIELD_CODECS;
    public static final ConnectionSpecCollection EMPTY;
    public final List connections;

    static {
        // PUBLICATION mode may run the builder on several threads at once but publishes only one
        // serializer. Index 0 of FIELD_CODECS belongs to connections.
        Lazy connectionsCodec = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ConnectionSpec.Companion.serializer()));
        FIELD_CODECS = new Lazy[]{connectionsCodec};
        EMPTY = new ConnectionSpecCollection(EmptyList.INSTANCE);
    }

    public ConnectionSpecCollection(List connections) {
        this.connections = connections;
    }

    // Deserialization constructor; bit 0 of the mask marks the connections field as present.
    public ConnectionSpecCollection(int mask, List connections) {
        // For example, mask 1 or 3 keeps the list, while mask 0 or 2 reports the missing field.
        if (1 == (mask & 1)) {
            this.connections = connections;
            return;
        }
        // This call throws, naming the absent field taken from the mask. The throw after it only
        // ends the branch.
        PluginExceptionsKt.throwMissingFieldException(mask, 1, ConnectionSpecCollectionCodec.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final String toString() {
        return "PersistedConnectionSpecCollection(connections=" + connections + ")";
    }

    @Override
    public final int hashCode() {
        return connections.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectionSpecCollection other)) {
            return false;
        }
        if (!Intrinsics.areEqual(connections, other.connections)) {
            return false;
        }
        return true;
    }
}
