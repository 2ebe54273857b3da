package unnamed;

import com.google.protobuf.CodedOutputStream;

public final class ConfigMessage extends GeneratedMessageBase {
    public static final ConfigMessage DEFAULT_INSTANCE;
    public static final ConfigMessageParser PARSER;

    static {
	ProtoRuntime.register(ConfigMessage.class.getName());
	DEFAULT_INSTANCE = new ConfigMessage();
	PARSER = new ConfigMessageParser();
    }

    @Override
    public final AccessorTable accessorTable() {
	return ConfigProtos.ACCESSOR_TABLE.ensureInitialized(ConfigMessage.class, ConfigMessageBuilder.class);
    }

    public ConfigMessage(ConfigMessageBuilder builder) {
	super(builder);
	this.weight = 0;
	this.memoizedInitState = -1;
    }

    public ConfigMessage() {
	this.weight = 0;
	this.memoizedInitState = -1;
    }

    /**
     * Presence bits: 0x1 is weight (field 3), 0x2 is primaryConfig (field 4), 0x4 is
     * secondaryConfig (field 5).
     */
    public int bitField0;
    public int weight;
    public ConfigSection primaryConfig;
    public ConfigSection secondaryConfig;
    /**
     * Cached result: -1 means not computed yet, 0 means false, 1 means true.
     */
    public byte memoizedInitState;

    public final boolean hasPrimaryConfig() {
	return (this.bitField0 & 0x2) != 0;
    }

    public final boolean hasSecondaryConfig() {
	return (this.bitField0 & 0x4) != 0;
    }

    @Override
    public final boolean isInitialized() {
	byte isInit = this.memoizedInitState;
	if (isInit == 1)
	    return true;
	if (isInit == 0)
	    return false;

	// A set but null submessage is checked as the default instance. That same substitution is used
	// in writing, sizing, equality and hashing.
	if (this.hasPrimaryConfig() && !(this.primaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		: this.primaryConfig).isInitialized()) {
	    this.memoizedInitState = 0;
	    return false;
	}
	if (this.hasSecondaryConfig() && !(this.secondaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		: this.secondaryConfig).isInitialized()) {
	    this.memoizedInitState = 0;
	    return false;
	}
	this.memoizedInitState = 1;
	return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
	// Fields are written in ascending field number, and only when their presence bit is set.
	if ((this.bitField0 & 0x1) != 0)
	    output.d(3, this.weight);
	if ((this.bitField0 & 0x2) != 0)
	    output.b(4, this.primaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.primaryConfig);
	if ((this.bitField0 & 0x4) != 0)
	    output.b(5, this.secondaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.secondaryConfig);
	unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
	// -1 marks the size as not computed. The fields counted here must match those written in
	// writeTo, or framing breaks.
	int size = this.memoizedSize;
	if (size != -1)
	    return size;

	size = 0;
	if ((this.bitField0 & 0x1) != 0)
	    size += CodedOutputStream.a(3, this.weight);
	if ((this.bitField0 & 0x2) != 0)
	    size += CodedOutputStream.a(4, this.primaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.primaryConfig);
	if ((this.bitField0 & 0x4) != 0)
	    size += CodedOutputStream.a(5, this.secondaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.secondaryConfig);
	size += unknownFields.getSerializedSize();
	this.memoizedSize = size;
	return size;
    }

    @Override
    public final boolean equals(Object obj) {
	if (obj == this)
	    return true;
	if (!(obj instanceof ConfigMessage))
	    return super.equals(obj);
	final ConfigMessage other = (ConfigMessage) obj;

	boolean result = true;
	// Presence must match before values are compared, so an unset field never equals an explicitly
	// set default.
	result = result
		&& ((this.bitField0 & 0x1) != 0) == ((other.bitField0 & 0x1) != 0);
	if ((this.bitField0 & 0x1) != 0)
	    result = result && this.weight == other.weight;
	result = result && this.hasPrimaryConfig() == other
		.hasPrimaryConfig();
	if (this.hasPrimaryConfig()) {
	    result = result && (this.primaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.primaryConfig)
		    .equals(other.primaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
			    : other.primaryConfig);
	}
	result = result && this.hasSecondaryConfig() == other
		.hasSecondaryConfig();
	if (this.hasSecondaryConfig()) {
	    result = result && (this.secondaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.secondaryConfig).equals(
		    other.secondaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
			    : other.secondaryConfig);
	}
	result = result && this.unknownFields.equals(other.unknownFields);
	return result;
    }

    @Override
    public final int hashCode() {
	// Zero means not cached, so a hash that really is zero is recomputed on every call.
	int hash = this.memoizedHashCode;
	if (hash != 0)
	    return hash;
	hash = 779 + ConfigProtos.DESCRIPTOR.hashCode();
	if ((this.bitField0 & 0x1) != 0) {
	    hash = HashHelper.mix(hash, 37, 3, 53) + this.weight;
	}
	if (this.hasPrimaryConfig()) {
	    hash = HashHelper.mix(hash, 37, 4, 53);
	    hash = hash + (this.primaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.primaryConfig).hashCode();
	}
	if (this.hasSecondaryConfig()) {
	    hash = HashHelper.mix(hash, 37, 5, 53);
	    hash = hash + (this.secondaryConfig == null ? ConfigSection.DEFAULT_INSTANCE
		    : this.secondaryConfig).hashCode();
	}
	hash = 29 * hash + this.unknownFields.hashCode();
	this.memoizedHashCode = hash;
	return hash;
    }

    @Override
    public final ConfigMessageBuilder toBuilder() {
	// The default instance has nothing to merge, so an empty builder is returned directly.
	if (this == DEFAULT_INSTANCE) {
	    return new ConfigMessageBuilder();
	}
	return new ConfigMessageBuilder().mergeFrom(this);
    }

    @Override
    public final MessageParser getParserForType() {
	return PARSER;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
	return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final BuilderLite toBuilderLite() {
	return toBuilder();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
	return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder newBuilderForType(BuilderParent parent) {
	return new ConfigMessageBuilder(parent);
    }
}
