/*
 * Protocol buffer lite message with an int32 id as field 1 and repeated ValueMessage items as
 * field 2; unknown fields are kept as raw bytes. The parsing constructor reads tags until tag 0 or
 * an end-group tag. It collects items in a list that is frozen in finally, so even a failed parse
 * leaves items and unknownFields set on the unfinished message. isInitialized and
 * getSerializedSize memoize their results, and writeTo computes the size first.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

/**
 * An annotation of Kotlin metadata: id (the annotation class, field 1, required) and items (its
 * arguments, field 2). Bit 1 of bitField marks id as set.
 */
public final class ListMessage extends GeneratedMessageLite {
    public static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    /**
     * Builds each message through the parsing constructor; the required-field check is left to
     * isInitialized.
     */
    public static final Parser<ListMessage> PARSER = new AbstractParser<ListMessage>() {
        @Override
        public ListMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new ListMessage(input, registry);
        }
    };
    public int bitField;
    public int id;
    public List items = Collections.EMPTY_LIST;
    public final ByteString unknownFields;
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until the first getSerializedSize call; after that the cached value is returned.
     */
    public int memoizedSerializedSize = -1;

    private ListMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ListMessage(ListMessageBuilder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public ListMessage(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        ByteString.Output unknownOutput = ByteString.newOutput();
        // Unknown fields are copied into this in-memory stream and turned into unknownFields at
        // the end.
        CodedOutputStream unknownCoded = CodedOutputStream.newInstance(unknownOutput, 1);
        List parsedItems = new ArrayList();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as
                // a varint, 18 is field 2 length-delimited, and 0 is end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField |= 1;
                        this.id = input.readInt32();
                        break;
                    case 18:
                        parsedItems.add(input.readMessage(ValueMessage.PARSER, registry));
                        break;
                    default:
                        // parseUnknownField copies an unrecognised field into unknownCoded; it
                        // returns false on an end-group tag, which ends the loop.
                        if (!this.parseUnknownField(input, unknownCoded, registry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrown with this partly filled message attached, so callers can inspect what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so items and unknownFields are always
            // assigned.
            this.items = Collections.unmodifiableList(parsedItems);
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
        // id is required; every item must also be initialized, and the outcome is cached either
        // way.
        if ((this.bitField & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (Object item : this.items) {
            if (!((ValueMessage) item).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the memoized sizes of this message and, through computeMessageSize, of each item
        // before anything is written.
        this.getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.id);
        }
        for (Object item : this.items) {
            output.writeMessage(2, (ValueMessage) item);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            // For example, id 5 takes one tag byte plus one varint byte, adding 2.
            size += CodedOutputStream.computeInt32Size(1, this.id);
        }
        for (Object item : this.items) {
            size += CodedOutputStream.computeMessageSize(2, (ValueMessage) item);
        }
        // Unknown bytes are counted here and written back unchanged by writeTo, so a round trip
        // keeps them.
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Parser<ListMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public final ListMessageBuilder newBuilderForType() {
        return new ListMessageBuilder();
    }

    @Override
    public final ListMessageBuilder toBuilder() {
        // Copies this message's fields into a new builder through mergeFrom.
        return new ListMessageBuilder().mergeFrom(this);
    }

    @Override
    public final ListMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
