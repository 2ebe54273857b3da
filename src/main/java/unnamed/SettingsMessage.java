package unnamed;

import com.google.protobuf.CodedOutputStream;

public final class SettingsMessage extends ProtoMessage {
    public static final SettingsMessageParser PARSER;
    public static final SettingsMessage DEFAULT_INSTANCE;
    public int value;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;

    static {
        // Runs the version check before the default instance and parser are created.
        ProtoRuntime.checkVersion(SettingsMessage.class.getName());
        DEFAULT_INSTANCE = new SettingsMessage();
        PARSER = new SettingsMessageParser();
    }

    public SettingsMessage() {
        this.value = 0;
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final FieldAccessors fieldAccessors() {
        return SettingsProto.settingsAccessors.ensureInitialized(SettingsMessage.class, SettingsMessageBuilder.class);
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
        // No required fields are checked here, so the first call always records and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(final CodedOutputStream output) {
        // Zero is the field default and is left out of the output. getSerializedSize skips it the
        // same way, so the two stay consistent.
        if (this.value != 0) {
            output.d(1, this.value);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed. After the first call, the cached size is returned
        // without recounting.
        int d = this.memoizedSize;
        if (d != -1) {
            return d;
        }
        d = 0;
        if (this.value != 0) {
            d = CodedOutputStream.b(1, this.value);
        }
        return this.memoizedSize = d + this.unknownFields.getSerializedSize();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsMessage)) {
            return super.equals(o);
        }
        final SettingsMessage settingsMessage = (SettingsMessage)o;
        // Unknown fields count toward equality, as they do in hashCode.
        return this.value == settingsMessage.value && this.unknownFields.equals(settingsMessage.unknownFields);
    }

    @Override
    public final int hashCode() {
        int c;
        // Zero means not yet computed, so a hash that is itself zero is recomputed on every call.
        if ((c = this.memoizedHashCode) != 0) {
            return c;
        }
        final int n = (ProtoHashing.seed(SettingsProto.settingsDescriptor, 779, 37, 1, 53) + this.value) * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = n;
        return n;
    }

    @Override
    public final MessageParser getParserForType() {
        return SettingsMessage.PARSER;
    }

    @Override
    public final MessageBuilder toBuilder() {
        SettingsMessage settingsMessage = SettingsMessage.DEFAULT_INSTANCE;
        // The default instance has nothing to copy, so it gets a fresh builder.
        if (this == settingsMessage) {
            return new SettingsMessageBuilder();
        }
        final SettingsMessageBuilder builder = new SettingsMessageBuilder();
        if (this == settingsMessage) {
            return builder;
        }
        if (this.value != 0) {
            builder.value = this.value;
            // Marks field 1 as set in the builder. Only a nonzero value is copied.
            builder.bitField0 |= 0x1;
            builder.onChanged();
        }
        builder.mergeUnknownFields(this.unknownFields);
        builder.onChanged();
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return SettingsMessage.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final LiteBuilder toLiteBuilder() {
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
            builder.onChanged();
        }
        builder.mergeUnknownFields(this.unknownFields);
        builder.onChanged();
        return builder;
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return SettingsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder newChildBuilder(final BuilderOwner parent) {
        return new SettingsMessageBuilder(parent);
    }

    public SettingsMessage(final SettingsMessageBuilder builder) {
        super(builder);
        this.value = 0;
        this.memoizedIsInitialized = -1;
    }
}
