/*
 * Immutable record of a remote with its sender and receiver lists and a last-modification instant,
 * marked for kotlinx serialization. One constructor takes the values directly; the other is used
 * when decoding and checks that every field was present. equals, hashCode and toString each cover
 * the same four fields in the same order.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Instant;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * What was last synced with a remote: its senders and receivers, and when it last changed.
 */
@Serializable
public final class SyncState {
    /**
     * Slots 1 and 2 lazily hold the list serializers of senders and receivers.
     */
    public static final Lazy[] serializers = new Lazy[]{null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null};
    public final Remote remote;
    public final List senders;
    public final List receivers;
    public final Instant lastModification;

    public SyncState(Remote remote, List senders, List receivers, Instant lastModification) {
        this.remote = remote;
        this.senders = senders;
        this.receivers = receivers;
        this.lastModification = lastModification;
    }

    /**
     * Deserialization constructor: all four bits of seen must be set.
     */
    public SyncState(int seen, Remote remote, List senders, List receivers, Instant lastModification) {
        // Each of the four fields sets one bit of seen, so 15 means all were read; for example 7
        // leaves the fourth bit clear and leads to a missing-field error naming the descriptor.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, SyncStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.remote = remote;
        this.senders = senders;
        this.receivers = receivers;
        this.lastModification = lastModification;
    }

    @Override
    public final String toString() {
        return "SyncState(remote=" + this.remote + ", senders=" + this.senders + ", receivers=" + this.receivers + ", lastModification=" + this.lastModification + ")";
    }

    @Override
    public final int hashCode() {
        // Each field hash is folded in with a factor of 31 in declaration order: remote, senders,
        // receivers, lastModification.
        return ((this.remote.hashCode() * 31 + this.senders.hashCode()) * 31 + this.receivers.hashCode()) * 31 + this.lastModification.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncState)) {
            return false;
        }
        SyncState that = (SyncState) other;
        // areEqual checks for null and then uses equals, so two lists with the same elements in
        // the same order count as equal.
        return Intrinsics.areEqual(this.remote, that.remote) && Intrinsics.areEqual(this.senders, that.senders)
                && Intrinsics.areEqual(this.receivers, that.receivers) && Intrinsics.areEqual(this.lastModification, that.lastModification);
    }
}
