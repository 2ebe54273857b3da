/*
 * Implements a protobuf message with one int32 field, number 1, together with its builder. Parsing
 * reads the field into the builder and marks it set in bitField0, and buildPartial copies it into
 * a fresh message only when that bit is set. The message memoizes its size, hash code and
 * initialization state. It writes nothing for the field when the value is zero, so zero and absent
 * look the same on the wire.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SettingsMessage extends GeneratedMessage {
    public static final ParserWrapper PARSER;
    public static final SettingsMessage DEFAULT_INSTANCE;
    public int value;
    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;

    static {
        // Runs before the default instance and parser are created, so the check happens when the
        // class is first initialized.
        VersionCheck.validate(SettingsMessage.class.getName());
        DEFAULT_INSTANCE = new SettingsMessage();
        PARSER = new ParserWrapper();
    }

    public SettingsMessage() {
        this.value = 0;
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return SettingsProto.settingsAccessors.ensureFieldAccessorsInitialized(SettingsMessage.class, SettingsMessageBuilder.class);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // The first call records 1 unconditionally, so later calls return at once.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException {
        // Zero is the default and is skipped; unknown fields kept from parsing are written back
        // after it.
        if (this.value != 0) {
            output.writeInt32(1, this.value);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks an uncomputed size. For value 5 the field costs 2 bytes, one for tag 8 and one
        // for the varint; a negative value costs 11, since negative int32 values are sign-extended
        // to ten varint bytes.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.value != 0) {
            size = CodedOutputStream.computeInt32Size(1, this.value);
        }
        return this.memoizedSize = size + this.unknownFields.getSerializedSize();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsMessage)) {
            // A message of another type is left to the superclass comparison.
            return super.equals(o);
        }
        final SettingsMessage other = (SettingsMessage)o;
        return this.value == other.value && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        int cached;
        // 0 means the hash has not been computed yet; the result is stored for later calls.
        if ((cached = this.memoizedHashCode) != 0) {
            return cached;
        }
        final int hash = (HashHelper.hashStart(SettingsProto.settingsDescriptor, 779, 37, 1, 53) + this.value) * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Parser<SettingsMessage> getParserForType() {
        return SettingsMessage.PARSER;
    }

    @Override
    public final SettingsMessageBuilder toBuilder() {
        SettingsMessage settingsMessage = SettingsMessage.DEFAULT_INSTANCE;
        // The default instance has nothing to copy, so it gets an empty builder.
        if (this == settingsMessage) {
            return new SettingsMessageBuilder();
        }
        final SettingsMessageBuilder builder = new SettingsMessageBuilder();
        if (this == settingsMessage) {
            return builder;
        }
        // A zero value is left unset in the builder, matching how it is serialized.
        if (this.value != 0) {
            builder.value = this.value;
            builder.bitField0 |= 0x1;
        }
        builder.mergeUnknownFields(this.unknownFields);
        return builder;
    }

    @Override
    public final SettingsMessageBuilder newBuilderForType() {
        // Building from the default instance yields an empty builder.
        return SettingsMessage.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Produces the same copy as toBuilder, typed as the lite builder interface.
     */
    public final MessageLite.Builder toLiteBuilder() {
        SettingsMessage settingsMessage = SettingsMessage.DEFAULT_INSTANCE;
        if (this == settingsMessage) {
            return new SettingsMessageBuilder();
        }
        final SettingsMessageBuilder builder = new SettingsMessageBuilder();
        if (this == settingsMessage) {
            return builder;
        }
        if (this.value != 0) {
            builder.value = this.value;
            builder.bitField0 |= 0x1;
        }
        builder.mergeUnknownFields(this.unknownFields);
        return builder;
    }

    @Override
    public final SettingsMessage getDefaultInstanceForType() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final SettingsMessageBuilder newBuilderForType(final BuilderParent parent) {
        // A builder with a parent reports its edits to that parent through onChanged.
        return new SettingsMessageBuilder(parent);
    }

    public SettingsMessage(final SettingsMessageBuilder builder) {
        super(builder);
        // The value starts at 0; buildPartial overwrites it only when the builder's set bit is on.
        this.value = 0;
        this.memoizedIsInitialized = -1;
    }

    public static final class SettingsMessageBuilder extends GeneratedMessage.Builder<SettingsMessageBuilder> {
        // Bit 0x1 marks value as set.
        public int bitField0;
        public int value;

        public SettingsMessageBuilder() {
        }

        public SettingsMessageBuilder(BuilderParent parent) {
            super(parent);
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return SettingsProto.settingsAccessors.ensureFieldAccessorsInitialized(SettingsMessage.class, SettingsMessageBuilder.class);
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Sets the presence bit and calls onChanged so that any parent builder learns of the edit.
         */
        public final SettingsMessageBuilder setValue(int value) {
            this.value = value;
            this.bitField0 |= 0x1;
            this.onChanged();
            return this;
        }

        public final SettingsMessageBuilder clearValue() {
            this.bitField0 &= ~0x1;
            this.value = 0;
            this.onChanged();
            return this;
        }

        @Override
        public final SettingsMessage getDefaultInstanceForType() {
            return SettingsMessage.DEFAULT_INSTANCE;
        }

        @Override
        public final SettingsMessage build() {
            SettingsMessage result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final SettingsMessage buildPartial() {
            SettingsMessage result = new SettingsMessage(this);
            // Without the set bit the result keeps the 0 from the constructor; for example, after
            // clearValue the built message carries no value.
            if ((this.bitField0 & 0x1) != 0) {
                result.value = this.value;
            }
            this.onBuilt();
            return result;
        }

        @Override
        public final SettingsMessageBuilder mergeFrom(Message other) {
            // Another SettingsMessage takes the typed merge; any other Message goes through the
            // superclass's generic merge.
            if (other instanceof SettingsMessage) {
                return this.mergeFrom((SettingsMessage) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public final SettingsMessageBuilder mergeFrom(SettingsMessage other) {
            if (other == SettingsMessage.DEFAULT_INSTANCE) {
                return this;
            }
            // A zero in the source never overwrites this builder's value, since zero cannot be
            // told apart from unset.
            if (other.value != 0) {
                this.setValue(other.value);
            }
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final SettingsMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tag 0 means end of input. Tag 8 is field 1 with wire type 0 (varint),
                    // because a tag is the field number shifted left by 3 plus the wire type.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.value = input.readInt32();
                        this.bitField0 |= 0x1;
                    } else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } finally {
                // Runs even when reading throws, so fields already read stay in the builder and
                // listeners still hear of the change.
                this.onChanged();
            }
            return this;
        }
    }
}
