/*
 * Builds a protobuf-lite list message holding an id and a list of value messages, filled either by
 * merging other messages or by parsing a coded stream. buildPartial hands the items list to the
 * message frozen with unmodifiableList and clears the ownership bit. As a result, a later merge
 * copies the list into a fresh ArrayList before appending, rather than changing the list the
 * message now shares. isInitialized and build both require the id bit to be set and every item to
 * report itself initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * In bitField, bit 1 records that id was set and bit 2 records that items is this builder's own
 * mutable copy.
 */
public final class ListMessageBuilder
        extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public int bitField;
    public int id;
    public List items = Collections.EMPTY_LIST;

    public final ListMessage buildPartial() {
        ListMessage result = new ListMessage(this);
        int fromBits = this.bitField;
        int toBits = 0;
        // Only the id bit carries over to the message; the list-ownership bit belongs to the
        // builder alone.
        if ((fromBits & 1) == 1) toBits = 1;
        result.id = id;
        // Freezing the owned list and clearing bit 2 makes the builder and the built message share
        // one read-only list.
        if ((fromBits & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -3;
        }
        result.items = items;
        result.bitField = toBits;
        return result;
    }

    public final ListMessageBuilder mergeFrom(ListMessage other) {
        // The default instance carries nothing to merge, so it is recognized by identity and
        // skipped.
        if (other == ListMessage.DEFAULT_INSTANCE) {
            return this;
        }
        if ((other.bitField & 1) == 1) {
            bitField |= 1;
            id = other.id;
        }
        if (!other.items.isEmpty()) {
            // An empty builder list just adopts the other message's list without copying. Bit 2 is
            // cleared because that list is not this builder's to change, so the next non-empty
            // merge copies it first.
            if (items.isEmpty()) {
                items = other.items;
                bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    items = new ArrayList<>(items);
                    bitField |= 2;
                }
                items.addAll(other.items);
            }
        }
        // Unknown fields accumulate by concatenation, so each merge appends the other message's
        // unknown bytes after those already held.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
    }

    @Override
    public final ListMessageBuilder mergeFrom(GeneratedMessageLite message) {
        return mergeFrom((ListMessage) message);
    }

    @Override
    public final ListMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        ListMessage parsed = null;
        try {
            parsed = new ListMessage(input, extensionRegistry);
        } catch (Throwable e) {
            // keep whatever was read before the failure
            if (e instanceof InvalidProtocolBufferException) {
                parsed = (ListMessage) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
            }
            throw rethrow(e);
        } finally {
            // The finally block merges whatever message was produced, including the partial one
            // carried by an InvalidProtocolBufferException, before the throwable propagates. Any
            // other throwable leaves parsed null, so nothing is merged.
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    @Override
    public final MessageLite build() {
        ListMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedMessageException(result);
    }

    @Override
    public final ListMessageBuilder clone() {
        // Copies by merging a freshly built message into an empty builder. The clone adopts the
        // frozen items list and copies it only on its next non-empty merge.
        ListMessageBuilder builder = new ListMessageBuilder();
        return builder.mergeFrom(buildPartial());
    }

    /**
     * Throws any Throwable unchecked through a type-parameter cast. The declared RuntimeException
     * return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final ListMessage getDefaultInstanceForType() {
        return ListMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // An unset id makes the builder uninitialized whatever the items hold. Each item is cast
        // to ValueMessage, so an item of another type throws ClassCastException.
        if ((this.bitField & 1) != 1) {
            return false;
        }
        for (Object item : this.items) {
            if (!((ValueMessage) item).isInitialized()) {
                return false;
            }
        }
        return true;
    }
}
