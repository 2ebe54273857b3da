/*
 * Defines a protobuf message with four string fields (numbers 1 to 4) and one 64-bit time field
 * (number 5), and a nested builder that sets, merges and parses those fields. Callers fill a
 * ClientInfoBuilder with setters, merges or tagged stream input, then call build. writeTo and
 * getSerializedSize check the same non-default fields in field-number order, so the measured size
 * matches the bytes written. Size, hash and initialization status are cached on the message after
 * their first computation. The shared DEFAULT_INSTANCE and PARSER are created once, in the static
 * initializer.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ClientInfo extends GeneratedMessage {
    /**
     * Each string field normally holds a String, but the getters also accept a ByteString here,
     * decode it as UTF-8 and store the decoded String back.
     */
    public volatile String name = "";
    public volatile String label = "";
    public volatile String category = "";
    public volatile String description = "";
    /**
     * Field 5: the default value 0 is neither written by writeTo nor copied by mergeFrom.
     */
    public long timeMillis = 0L;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means initialized and 0 means
     * not initialized.
     */
    public byte memoizedIsInitialized = -1;
    public static final ClientInfo DEFAULT_INSTANCE;
    public static final ProtoParser PARSER;

    /**
     * Used by buildPartial, which copies the builder's field values in after this constructor
     * returns.
     */
    public ClientInfo(ClientInfoBuilder builder) {
        super(builder);
    }

    /**
     * Creates a message with every field at its default; the static initializer uses this for
     * DEFAULT_INSTANCE.
     */
    public ClientInfo() {
        this.name = "";
        this.label = "";
        this.category = "";
        this.description = "";
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access for this class and its builder to the accessor table kept
        // in InfoProtos.
        return InfoProtos.infoAccessors.ensureFieldAccessorsInitialized(ClientInfo.class, ClientInfoBuilder.class);
    }

    /**
     * Returns a String value as is, and otherwise decodes the stored ByteString once and caches
     * the result; getLabel, getCategory and getDescription follow the same steps for fields 2 to
     * 4.
     */
    public final String getName() {
        Object value = this.name;
        if (value instanceof String) {
            return (String)value;
        }
        ByteString bytes = (ByteString)value;
        String text = bytes.toStringUtf8();
        this.name = text;
        return text;
    }

    public final String getLabel() {
        Object value = this.label;
        if (value instanceof String) {
            return (String)value;
        }
        ByteString bytes = (ByteString)value;
        String text = bytes.toStringUtf8();
        this.label = text;
        return text;
    }

    public final String getCategory() {
        Object value = this.category;
        if (value instanceof String) {
            return (String)value;
        }
        ByteString bytes = (ByteString)value;
        String text = bytes.toStringUtf8();
        this.category = text;
        return text;
    }

    public final String getDescription() {
        Object value = this.description;
        if (value instanceof String) {
            return (String)value;
        }
        ByteString bytes = (ByteString)value;
        String text = bytes.toStringUtf8();
        this.description = text;
        return text;
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        // No field is required, so a first call with state -1 records 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // A string field is written only when it is non-empty, so an empty string and an unset
        // field both produce no bytes.
        if (!GeneratedMessage.isStringEmpty(this.name)) {
            GeneratedMessage.writeString(output, 1, this.name);
        }
        if (!GeneratedMessage.isStringEmpty(this.label)) {
            GeneratedMessage.writeString(output, 2, this.label);
        }
        if (!GeneratedMessage.isStringEmpty(this.category)) {
            GeneratedMessage.writeString(output, 3, this.category);
        }
        if (!GeneratedMessage.isStringEmpty(this.description)) {
            GeneratedMessage.writeString(output, 4, this.description);
        }
        long timeMillis = this.timeMillis;
        if (timeMillis != 0L) {
            // The time field is written as a varint-encoded int64, and only when it is nonzero.
            output.writeInt64(5, timeMillis);
        }
        // Unrecognized fields that were kept during parsing are written after all known fields.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A memoizedSize of -1 means the size has not been computed yet; any other value is
        // returned from the cache.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // These conditions mirror writeTo exactly; if they differed, the reported size would not
        // match the bytes actually written.
        if (!GeneratedMessage.isStringEmpty(this.name)) {
            size = GeneratedMessage.computeStringSize(1, this.name);
        }
        if (!GeneratedMessage.isStringEmpty(this.label)) {
            size = GeneratedMessage.computeStringSize(2, this.label) + size;
        }
        if (!GeneratedMessage.isStringEmpty(this.category)) {
            size = GeneratedMessage.computeStringSize(3, this.category) + size;
        }
        if (!GeneratedMessage.isStringEmpty(this.description)) {
            size = GeneratedMessage.computeStringSize(4, this.description) + size;
        }
        long timeMillis = this.timeMillis;
        if (timeMillis != 0L) {
            size = CodedOutputStream.computeInt64Size(5, timeMillis) + size;
        }
        size = this.unknownFields.getSerializedSize() + size;
        // Cached so that repeated calls return without walking the fields again.
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClientInfo)) {
            // An argument that is not a ClientInfo is passed to the superclass comparison instead
            // of returning false here.
            return super.equals(object);
        }
        ClientInfo other = (ClientInfo)object;
        // Compares through the getters, so a String and a ByteString that hold the same UTF-8 text
        // count as equal.
        if (!this.getName().equals(other.getName())) {
            return false;
        }
        if (!this.getLabel().equals(other.getLabel())) {
            return false;
        }
        if (!this.getCategory().equals(other.getCategory())) {
            return false;
        }
        if (!this.getDescription().equals(other.getDescription())) {
            return false;
        }
        if (this.timeMillis != other.timeMillis) {
            return false;
        }
        // Unknown fields also take part, so two messages that differ only in unrecognized data are
        // unequal.
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // The value 0 marks the hash as not yet computed, so a hash that works out to exactly 0 is
        // recomputed on every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Starts from the value HashHelper.hashStart returns for the descriptor and these
        // constants; each field then adds its own hash, multiplies by 37, adds the next field
        // number and multiplies by 53.
        hash = HashHelper.hashStart(InfoProtos.infoDescriptor, 779, 37, 1, 53);
        hash = ((this.getName().hashCode() + hash) * 37 + 2) * 53;
        hash = ((this.getLabel().hashCode() + hash) * 37 + 3) * 53;
        hash = ((this.getCategory().hashCode() + hash) * 37 + 4) * 53;
        hash = ((this.getDescription().hashCode() + hash) * 37 + 5) * 53;
        long timeMillis = this.timeMillis;
        // The long is folded to an int by XOR-ing its high and low 32 bits; for example,
        // timeMillis = 1L<<32 folds to 1.
        hash = this.unknownFields.hashCode() + (hash + (int)(timeMillis ^ timeMillis >>> 32)) * 29;
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Parser<ClientInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public final ClientInfoBuilder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned; otherwise
        // every non-default field is merged into a new builder.
        if (this == DEFAULT_INSTANCE) {
            return new ClientInfoBuilder();
        }
        return new ClientInfoBuilder().mergeFrom(this);
    }

    @Override
    public final ClientInfoBuilder newBuilderForType() {
        return new ClientInfoBuilder();
    }

    /**
     * Gives the same result as toBuilder, typed as a lite builder.
     */
    public final MessageLite.Builder toLiteBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new ClientInfoBuilder();
        }
        return new ClientInfoBuilder().mergeFrom(this);
    }

    @Override
    public final ClientInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ClientInfoBuilder newBuilderForType(BuilderParent parent) {
        return new ClientInfoBuilder(parent);
    }

    static {
        // VersionCheck.validate receives this class's name and runs before DEFAULT_INSTANCE and
        // PARSER exist.
        VersionCheck.validate(ClientInfo.class.getName());
        // toBuilder, mergeFrom and getDefaultInstanceForType compare against this instance or
        // return it.
        DEFAULT_INSTANCE = new ClientInfo();
        PARSER = new ProtoParser();
    }

    /**
     * Mutable counterpart of ClientInfo: setters store values and call onChanged, and buildPartial
     * copies the stored values into a new message.
     */
    public static final class ClientInfoBuilder extends GeneratedMessage.Builder<ClientInfoBuilder> {
        public String name = "";
        public String label = "";
        public String category = "";
        public String description = "";
        public long timeMillis;

        public ClientInfoBuilder() {
        }

        public ClientInfoBuilder(BuilderParent parent) {
            super(parent);
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return InfoProtos.infoAccessors.ensureFieldAccessorsInitialized(ClientInfo.class, ClientInfoBuilder.class);
        }

        /**
         * onChanged notifies the parent builder, if one was given; the other setters follow the
         * same pattern.
         */
        public final ClientInfoBuilder setName(String name) {
            this.name = name;
            this.onChanged();
            return this;
        }

        public final ClientInfoBuilder setLabel(String label) {
            this.label = label;
            this.onChanged();
            return this;
        }

        public final ClientInfoBuilder setCategory(String category) {
            this.category = category;
            this.onChanged();
            return this;
        }

        public final ClientInfoBuilder setDescription(String description) {
            this.description = description;
            this.onChanged();
            return this;
        }

        public final ClientInfoBuilder setTimeMillis(long timeMillis) {
            this.timeMillis = timeMillis;
            this.onChanged();
            return this;
        }

        @Override
        public final ClientInfo getDefaultInstanceForType() {
            return ClientInfo.DEFAULT_INSTANCE;
        }

        @Override
        public final ClientInfo build() {
            // A freshly built ClientInfo always reports that it is initialized, so this check
            // never throws for this type.
            ClientInfo result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final ClientInfo buildPartial() {
            // The builder keeps its own values, so it can build again or be changed afterwards
            // without affecting this result.
            ClientInfo result = new ClientInfo(this);
            result.name = this.name;
            result.label = this.label;
            result.category = this.category;
            result.description = this.description;
            result.timeMillis = this.timeMillis;
            this.onBuilt();
            return result;
        }

        @Override
        public final ClientInfoBuilder mergeFrom(Message other) {
            // A ClientInfo takes the typed merge below; any other message goes through the
            // superclass's reflective merge.
            if (other instanceof ClientInfo) {
                return this.mergeFrom((ClientInfo) other);
            }
            super.mergeFrom(other);
            return this;
        }

        // Only non-default fields of other replace this builder's values, as proto3 merging does.
        public final ClientInfoBuilder mergeFrom(ClientInfo other) {
            // Merging the default instance changes nothing, so even its unknown fields are
            // skipped.
            if (other == ClientInfo.DEFAULT_INSTANCE) {
                return this;
            }
            // Tests emptiness through the getter, which decodes a ByteString if needed, but copies
            // the raw field value.
            if (!other.getName().isEmpty()) {
                this.name = other.name;
            }
            if (!other.getLabel().isEmpty()) {
                this.label = other.label;
            }
            if (!other.getCategory().isEmpty()) {
                this.category = other.category;
            }
            if (!other.getDescription().isEmpty()) {
                this.description = other.description;
            }
            if (other.timeMillis != 0L) {
                this.timeMillis = other.timeMillis;
            }
            // Unknown fields from other are combined with this builder's own unknown fields
            // instead of replacing them.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final ClientInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, plus the wire type: 10 = 1<<3|2
                    // (a length-delimited string) and 40 = 5<<3|0 (a varint).
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // The string must be valid UTF-8 or reading fails; if the same field
                            // appears again, the later value overwrites the earlier one.
                            this.name = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.label = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.category = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.description = input.readStringRequireUtf8();
                            break;
                        case 40:
                            this.timeMillis = input.readInt64();
                            break;
                        default:
                            // Unrecognized tags are kept as unknown fields; a false result, as for
                            // an end-group tag, stops reading.
                            if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } finally {
                // Runs even when parsing throws, so fields read before the failure stay set and
                // any parent is still notified.
                this.onChanged();
            }
            return this;
        }
    }
}
