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
    public int number;
    public Value nested = Value.getDefaultInstance();

    /**
     * Merging the shared default instance changes nothing. Bit 1 of bitField0 marks number as set
     * and bit 2 marks nested as set.
     */
    public final MessageBuilder mergeFrom(final ValueMessage other) {
        if (other == ValueMessage.defaultInstance) {
            return this;
        }
        final int otherBits = other.bitField0;
        if ((otherBits & 1) == 1) {
            final int otherNumber = other.number;
            this.bitField0 |= 1;
            this.number = otherNumber;
        }
        if ((otherBits & 2) == 2) {
            final Value otherNested = other.nested;
            Value current;
            // Only when both sides have nested set, and this side is not the default, are the two
            // merged field by field. Otherwise the other message's reference replaces ours.
            if ((this.bitField0 & 2) == 2 && (current = this.nested) != Value.getDefaultInstance()) {
                this.nested = Value.newBuilder(current).mergeFrom(otherNested).buildPartial();
            } else {
                this.nested = otherNested;
            }
            this.bitField0 |= 2;
        }
        // Unknown fields accumulate, with this builder's coming first and other's after them.
        this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(final GeneratedMessageLite message) {
        return this.mergeFrom((ValueMessage) message);
    }

    @Override
    public final MessageBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry) throws IOException {
        // Whatever was read before a parse failure is still merged in by the finally block, and
        // then the exception propagates.
        ValueMessage parsed = null;
        try {
            parsed = new ValueMessage(input, registry);
        }
        catch (InvalidProtocolBufferException e) {
            parsed = (ValueMessage) e.getUnfinishedMessage();
            throw e;
        }
        finally {
            if (parsed != null) {
                this.mergeFrom(parsed);
            }
        }
        return this;
    }

    @Override
    public final MessageLite build() {
        // The presence bits are copied as set. number and nested are copied even when their bits
        // are clear. An uninitialized result throws rather than being returned.
        final ValueMessage result = new ValueMessage(this);
        final int fromBits = this.bitField0;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits = 1;
        }
        result.number = this.number;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.nested = this.nested;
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
        snapshot.number = this.number;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        snapshot.nested = this.nested;
        snapshot.bitField0 = toBits;
        // Merging the snapshot copies only the fields whose presence bits are set.
        return copy.mergeFrom(snapshot);
    }

    @Override
    public final ValueMessage getDefaultInstanceForType() {
        return ValueMessage.defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        return (this.bitField0 & 3) == 3 && this.nested.isInitialized();
    }
}
