/*
 * Accumulates a two-field message, nameId and value, under protobuf-lite rules, tracking which
 * fields are set in bitField0. Data comes either from another ValueMessage or from a stream that
 * is first parsed into one, so both paths share the same merge logic. build and clone both copy
 * the fields and presence bits into a new ValueMessage. build then requires both fields to be set
 * and value to be initialized, while clone merges the copy into a fresh builder without that
 * check.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public int bitField0;
    public int nameId;
    public Value value = Value.getDefaultInstance();

    /**
     * Merging the shared default instance changes nothing. Bit 1 of bitField0 marks nameId as set
     * and bit 2 marks value as set.
     */
    public final MessageBuilder mergeFrom(final ValueMessage other) {
        if (other == ValueMessage.defaultInstance) {
            return this;
        }
        final int otherBits = other.bitField0;
        if ((otherBits & 1) == 1) {
            final int otherNameId = other.nameId;
            this.bitField0 |= 1;
            this.nameId = otherNameId;
        }
        if ((otherBits & 2) == 2) {
            final Value otherValue = other.value;
            Value current;
            // Only when both sides have value set, and this side is not the default, are the two
            // merged field by field. Otherwise the other message's reference replaces ours.
            if ((this.bitField0 & 2) == 2 && (current = this.value) != Value.getDefaultInstance()) {
                this.value = Value.newBuilder(current).mergeFrom(otherValue).buildPartial();
            } else {
                this.value = otherValue;
            }
            this.bitField0 |= 2;
        }
        // Unknown fields from the other message are appended after this builder's own, so a merge
        // keeps both sets.
        this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(final GeneratedMessageLite message) {
        // Any message type other than ValueMessage fails here with ClassCastException.
        return this.mergeFrom((ValueMessage) message);
    }

    @Override
    public final MessageBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry) throws IOException {
        ValueMessage parsed = null;
        try {
            // Parses a complete message first and then merges it in a single step.
            parsed = new ValueMessage(input, registry);
        }
        catch (InvalidProtocolBufferException e) {
            // On a parse error, the partly read message is taken from the exception so that the
            // finally block can still merge what was read before the error is rethrown.
            parsed = (ValueMessage) e.getUnfinishedMessage();
            throw e;
        }
        finally {
            // Runs on both success and failure. parsed stays null if the constructor threw
            // anything other than InvalidProtocolBufferException, and then nothing is merged.
            if (parsed != null) {
                this.mergeFrom(parsed);
            }
        }
        return this;
    }

    @Override
    public final MessageLite build() {
        // The presence bits are copied as set. nameId and value are copied even when their bits
        // are clear. An uninitialized result throws rather than being returned.
        final ValueMessage result = new ValueMessage(this);
        final int fromBits = this.bitField0;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        result.nameId = this.nameId;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.value = this.value;
        result.bitField0 = toBits;
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedMessageException(result);
    }

    @Override
    public final MessageBuilder clone() {
        final MessageBuilder copy = new MessageBuilder();
        final ValueMessage snapshot = new ValueMessage(this);
        final int fromBits = this.bitField0;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        snapshot.nameId = this.nameId;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        snapshot.value = this.value;
        snapshot.bitField0 = toBits;
        // The fresh builder has no bits set, so mergeFrom takes over nameId and the value
        // reference directly. A field whose bit is clear here comes back as its default in the
        // copy. No initialization check is made, so clone also works on incomplete builders.
        return copy.mergeFrom(snapshot);
    }

    @Override
    public final ValueMessage getDefaultInstanceForType() {
        return ValueMessage.defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        // Both presence bits must be set before value is checked. For example, bitField0 = 1 gives
        // 1 & 3 = 1, so the result is false.
        return (this.bitField0 & 3) == 3 && this.value.isInitialized();
    }
}
