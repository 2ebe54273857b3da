package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.nio.charset.Charset;

public final class ClientInfo extends MessageBase {
    public volatile String name = "";
    public volatile String label = "";
    public volatile String category = "";
    public volatile String description = "";
    public long timeMillis = 0L;
    public byte memoizedIsInitialized = (byte)-1;
    public static final ClientInfo DEFAULT_INSTANCE;
    public static final ClientInfoParser PARSER;

    public ClientInfo(ClientInfoBuilder builder) {
        super(builder);
    }

    public ClientInfo() {
        this.name = "";
        this.label = "";
        this.category = "";
        this.description = "";
    }

    @Override
    public final FieldAccessors getFieldAccessorTable() {
        return InfoProtos.infoAccessors.ensureInitialized(ClientInfo.class, ClientInfoBuilder.class);
    }

    public final String getName() {
        Object value = this.name;
        if (value instanceof String) {
            return (String)value;
        }
        ByteSequence bytes = (ByteSequence)value;
        String text = bytes.toStringUtf8();
        this.name = text;
        return text;
    }

    public final String getLabel() {
        Object value = this.label;
        if (value instanceof String) {
            return (String)value;
        }
        ByteSequence bytes = (ByteSequence)value;
        String text = bytes.toStringUtf8();
        this.label = text;
        return text;
    }

    public final String getCategory() {
        Object value = this.category;
        if (value instanceof String) {
            return (String)value;
        }
        ByteSequence bytes = (ByteSequence)value;
        String text = bytes.toStringUtf8();
        this.category = text;
        return text;
    }

    public final String getDescription() {
        Object value = this.description;
        if (value instanceof String) {
            return (String)value;
        }
        ByteSequence bytes = (ByteSequence)value;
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
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        if (!MessageBase.isStringEmpty(this.name)) {
            MessageBase.writeString(output, 1, this.name);
        }
        if (!MessageBase.isStringEmpty(this.label)) {
            MessageBase.writeString(output, 2, this.label);
        }
        if (!MessageBase.isStringEmpty(this.category)) {
            MessageBase.writeString(output, 3, this.category);
        }
        if (!MessageBase.isStringEmpty(this.description)) {
            MessageBase.writeString(output, 4, this.description);
        }
        long l = this.timeMillis;
        if (l != 0L) {
            output.c(5, l);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!MessageBase.isStringEmpty(this.name)) {
            size = MessageBase.computeStringSize(1, this.name);
        }
        if (!MessageBase.isStringEmpty(this.label)) {
            size = MessageBase.computeStringSize(2, this.label) + size;
        }
        if (!MessageBase.isStringEmpty(this.category)) {
            size = MessageBase.computeStringSize(3, this.category) + size;
        }
        if (!MessageBase.isStringEmpty(this.description)) {
            size = MessageBase.computeStringSize(4, this.description) + size;
        }
        long l = this.timeMillis;
        if (l != 0L) {
            size = CodedOutputStream.a(5, l) + size;
        }
        size = this.unknownFields.getSerializedSize() + size;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ClientInfo)) {
            return super.equals(object);
        }
        ClientInfo other = (ClientInfo)object;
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
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        hash = HashHelper.hashStart(InfoProtos.infoDescriptor, 779, 37, 1, 53);
        hash = ((this.getName().hashCode() + hash) * 37 + 2) * 53;
        hash = ((this.getLabel().hashCode() + hash) * 37 + 3) * 53;
        hash = ((this.getCategory().hashCode() + hash) * 37 + 4) * 53;
        hash = ((this.getDescription().hashCode() + hash) * 37 + 5) * 53;
        long l = this.timeMillis;
        Charset charset = ProtoInternal.UTF_8;
        hash = this.unknownFields.hashCode() + (hash + (int)(l ^ l >>> 32)) * 29;
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final MessageParser getParserForType() {
        return PARSER;
    }

    @Override
    public final BuilderBase toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new ClientInfoBuilder();
        }
        return new ClientInfoBuilder().mergeFrom(this);
    }

    @Override
    public final BuilderBase newBuilderForType() {
        DEFAULT_INSTANCE.getClass();
        return new ClientInfoBuilder();
    }

    @Override
    public final LiteMessageBuilder toLiteBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new ClientInfoBuilder();
        }
        return new ClientInfoBuilder().mergeFrom(this);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final BuilderBase newBuilderForType(ParentNotifier parent) {
        return new ClientInfoBuilder(parent);
    }

    static {
        VersionCheck.validate(ClientInfo.class.getName());
        DEFAULT_INSTANCE = new ClientInfo();
        PARSER = new ClientInfoParser();
    }
}
