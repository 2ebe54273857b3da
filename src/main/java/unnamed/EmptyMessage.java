/*
 * A protobuf message that stores all content as unknown fields, so parsing, serializing, equality
 * and hashing work on those bytes alone. Subclasses give only a descriptor and create(), which
 * makes a blank instance; builders copy that prototype and put the collected unknown fields into
 * it.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A message type whose fields this program does not read: it keeps whatever it is given as
 * unknown fields, so its bytes survive a round trip. Envelope's payloads and ItemList's entries.
 */
public abstract class EmptyMessage extends GeneratedMessage {
    private final FieldAccessorTable accessorTable;

    protected EmptyMessage(Descriptor descriptor) {
        // No field names are listed, since the type has no fields to reflect on.
        this.accessorTable = new FieldAccessorTable(descriptor, new String[0]);
    }

    // A new instance of the same type, without content.
    protected abstract EmptyMessage create();

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Accessors are set up against this class and the shared builder class, for every
        // subclass.
        return this.accessorTable.ensureFieldAccessorsInitialized(this.getClass(), EmptyMessageBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so a message is always complete.
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Only unknown fields are written, and the size comes from them too, so the two stay
        // consistent.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        return this.unknownFields.getSerializedSize();
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to a message of the very same class with equal unknown fields.
        return object == this || object != null && object.getClass() == this.getClass() && this.unknownFields.equals(((EmptyMessage) object).unknownFields);
    }

    @Override
    public final int hashCode() {
        // Mixes the descriptor's hash with the unknown fields' hash, so equal messages hash
        // equally.
        return (779 + this.getDescriptorForType().hashCode()) * 29 + this.unknownFields.hashCode();
    }

    @Override
    public final Parser<EmptyMessage> getParserForType() {
        // A new parser is made on each call; it parses through a fresh builder.
        return new AbstractParser<EmptyMessage>() {
            @Override
            public EmptyMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                EmptyMessageBuilder builder = EmptyMessage.this.newBuilderForType();
                try {
                    builder.mergeFrom(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    // On bad input the exception carries whatever was read so far.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Other I/O errors are wrapped as InvalidProtocolBufferException with the same
                    // partial message attached.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
    }

    @Override
    public final EmptyMessageBuilder newBuilderForType() {
        return new EmptyMessageBuilder(this.create(), null);
    }

    @Override
    public final EmptyMessageBuilder toBuilder() {
        // Starts a new builder and copies this message's unknown fields into it.
        return this.newBuilderForType().mergeFrom(this);
    }

    @Override
    public final EmptyMessage getDefaultInstanceForType() {
        // Each call gives a new empty instance, so default instances are equal but not identical.
        return this.create();
    }

    @Override
    protected final EmptyMessageBuilder newBuilderForType(BuilderParent parent) {
        return new EmptyMessageBuilder(this.create(), parent);
    }

    public static final class EmptyMessageBuilder extends GeneratedMessage.Builder<EmptyMessageBuilder> {
        private final EmptyMessage prototype;

        EmptyMessageBuilder(EmptyMessage prototype, BuilderParent parent) {
            super(parent);
            this.prototype = prototype;
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return this.prototype.internalGetFieldAccessorTable();
        }

        @Override
        public final EmptyMessage getDefaultInstanceForType() {
            return this.prototype.create();
        }

        @Override
        public final EmptyMessage build() {
            // Building never fails, since every message counts as initialized.
            return this.buildPartial();
        }

        @Override
        public final EmptyMessage buildPartial() {
            EmptyMessage result = this.prototype.create();
            // The builder's unknown fields become the whole content of the new message.
            result.unknownFields = this.getUnknownFields();
            this.onBuilt();
            return result;
        }

        @Override
        public final EmptyMessageBuilder mergeFrom(Message other) {
            // For the same class only unknown fields need merging; other message types use the
            // generic merge.
            if (other.getClass() == this.prototype.getClass()) {
                return this.mergeUnknownFields(other.getUnknownFields());
            }
            return super.mergeFrom(other);
        }

        @Override
        public final EmptyMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            try {
                int tag;
                do {
                    // Reads tags until end of input (tag 0) or until parseUnknownField returns
                    // false, keeping every field read as unknown.
                    tag = input.readTag();
                } while (tag != 0 && this.parseUnknownField(input, registry, tag));
            } finally {
                // onChanged runs even when reading fails, so a parent builder still learns of the
                // partial merge.
                this.onChanged();
            }
            return this;
        }
    }
}
