/*
 * Holds one annotation argument as a protobuf-lite message. The parsing constructor reads tags
 * until the input ends. It stores nameId from tag 8 (field 1, varint) and value from tag 18 (field
 * 2, length-delimited), and copies every other field into unknownFields so that writeTo can emit
 * them again. isInitialized and getSerializedSize cache their answers in the memoized fields.
 * writeTo computes the size before it writes anything.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

/**
 * An annotation argument of Kotlin metadata: nameId (the name's string-table index, field 1) and
 * value (field 2), both required. Bit 1 of bitField0 marks nameId as set, bit 2 value.
 */
public final class ValueMessage extends GeneratedMessageLite {
    public static final ValueMessage defaultInstance = new ValueMessage();
    public static final Parser<ValueMessage> PARSER = new AbstractParser<ValueMessage>() {
        @Override
        public ValueMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new ValueMessage(input, registry);
        }
    };
    /**
     * Presence bits: 1 for nameId and 2 for value. Only fields whose bit is set are written or
     * counted in the size.
     */
    public int bitField0;
    public int nameId;
    public Value value = Value.getDefaultInstance();
    public final ByteString unknownFields;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    private ValueMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ValueMessage(MessageBuilder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Fields seen more than once follow protobuf merge rules: the last nameId wins, and repeated
     * value messages are merged into one.
     */
    public ValueMessage(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        ByteString.Output unknownOutput = ByteString.newOutput();
        // Unknown fields are re-encoded into this in-memory buffer. The finally block turns it
        // into unknownFields even when parsing throws.
        CodedOutputStream unknownCoded = CodedOutputStream.newInstance(unknownOutput, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0 |= 1;
                        this.nameId = input.readInt32();
                        break;
                    case 18:
                        // If a value was already read, the new one is merged onto a builder of the
                        // old one, so both contribute.
                        Value.Builder merged = (this.bitField0 & 2) == 2 ? this.value.toBuilder() : null;
                        this.value = input.readMessage(Value.PARSER, registry);
                        if (merged != null) {
                            this.value = merged.mergeFrom(this.value).buildPartial();
                        }
                        this.bitField0 |= 2;
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!this.parseUnknownField(input, unknownCoded, registry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly built message lets a caller see what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                unknownCoded.flush();
            } catch (IOException ignored) {
                // The output is in memory and cannot fail.
            }
            this.unknownFields = unknownOutput.toByteString();
        }
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state != -1) {
            return state == 1;
        }
        // Both presence bits (mask 3) must be set, and the nested value must be initialized
        // itself. The answer is cached so later calls skip the check.
        if ((this.bitField0 & 3) != 3 || !this.value.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect: computing the size also caches the nested value's size,
        // which writeMessage needs for the length prefix.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.nameId);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, this.value);
        }
        // Unknown fields go last, byte for byte as they were read.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            // Example: for nameId 5, the tag takes 1 byte and the varint 1 byte, so this adds 2.
            size += CodedOutputStream.computeInt32Size(1, this.nameId);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.value);
        }
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Parser<ValueMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return new MessageBuilder();
    }

    @Override
    public final MessageBuilder toBuilder() {
        return new MessageBuilder().mergeFrom(this);
    }

    @Override
    public final ValueMessage getDefaultInstanceForType() {
        return defaultInstance;
    }
}
