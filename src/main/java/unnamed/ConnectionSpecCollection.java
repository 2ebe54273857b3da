package unnamed;

import java.util.List;

@SerializableType
public final class ConnectionSpecCollection {
    public static final ConnectionSpecCollectionCompanion Companion = new ConnectionSpecCollectionCompanion();
    public static final LazyValue[] FIELD_CODECS;
    public static final ConnectionSpecCollection EMPTY;
    public final List connections;

    static {
        // The list codec is built lazily, on first use.
        LazyValue connectionsCodec = LazyValues.create(2, () -> new ListCodec(ConnectionSpecCodec.INSTANCE));
        FIELD_CODECS = new LazyValue[]{connectionsCodec};
        // Shared instance with no connections.
        EMPTY = new ConnectionSpecCollection(EmptyListValue.INSTANCE);
    }

    public ConnectionSpecCollection(List connections) {
        this.connections = connections;
    }

    // Deserialization constructor; bit 0 of the mask marks the connections field as present.
    public ConnectionSpecCollection(int mask, List connections) {
        if (1 == (mask & 1)) {
            this.connections = connections;
            return;
        }
        // When the field is absent, this reports it using the mask and the codec's descriptor
        // instead of leaving it unset.
        MissingFieldReporter.report(mask, 1, ConnectionSpecCollectionCodec.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final String toString() {
        return "PersistedConnectionSpecCollection(connections=" + connections + ")";
    }

    @Override
    public final int hashCode() {
        // Equality and hash both depend on connections alone.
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
        if (!ObjectsHelper.equal(connections, other.connections)) {
            return false;
        }
        return true;
    }
}
