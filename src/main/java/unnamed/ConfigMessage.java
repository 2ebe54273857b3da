/*
 * A protobuf message with an enum weight (field 3) and two FeatureSet submessages (fields 4 and
 * 5). Presence is tracked by bits 0x1, 0x2 and 0x4 of bitField0. Serialization, size, equality and
 * hashing all count a field only when its bit is set, and a set bit with a null reference stands
 * for FeatureSet's default instance. isInitialized, getSerializedSize and hashCode each compute
 * their answer once and cache it, so later field changes are not reflected by them. Builders come
 * from ConfigMessageBuilder and parsing from the shared PARSER.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.FeatureSet;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ConfigMessage extends GeneratedMessage {
    public static final ConfigMessage DEFAULT_INSTANCE;
    public static final ConfigMessageParser PARSER;

    static {
	// The version check runs first, before the default instance and the parser are created.
	VersionCheck.validate(ConfigMessage.class.getName());
	DEFAULT_INSTANCE = new ConfigMessage();
	PARSER = new ConfigMessageParser();
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
	return OptionProtos.editionDefaultAccessors.ensureFieldAccessorsInitialized(ConfigMessage.class, ConfigMessageBuilder.class);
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
     * Presence bits: 0x1 is weight, 0x2 is primaryConfig, 0x4 is secondaryConfig.
     */
    public int bitField0;
    public int weight;
    public FeatureSet primaryConfig;
    public FeatureSet secondaryConfig;
    /**
     * -1 means not yet checked, 0 means known uninitialized and 1 means known initialized;
     * isInitialized() sets it.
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

	// An unset submessage never fails the check. A set one fails if it (or the default when null)
	// is uninitialized, and that result is cached.
	if (this.hasPrimaryConfig() && !(this.primaryConfig == null ? FeatureSet.getDefaultInstance()
		: this.primaryConfig).isInitialized()) {
	    this.memoizedInitState = 0;
	    return false;
	}
	if (this.hasSecondaryConfig() && !(this.secondaryConfig == null ? FeatureSet.getDefaultInstance()
		: this.secondaryConfig).isInitialized()) {
	    this.memoizedInitState = 0;
	    return false;
	}
	this.memoizedInitState = 1;
	return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
	// Fields are written in ascending field-number order, followed by the unknown fields.
	if ((this.bitField0 & 0x1) != 0)
	    output.writeEnum(3, this.weight);
	if ((this.bitField0 & 0x2) != 0)
	    output.writeMessage(4, this.primaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.primaryConfig);
	if ((this.bitField0 & 0x4) != 0)
	    output.writeMessage(5, this.secondaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.secondaryConfig);
	unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
	// -1 marks the size as not yet computed; once summed it is stored in memoizedSize.
	int size = this.memoizedSize;
	if (size != -1)
	    return size;

	size = 0;
	if ((this.bitField0 & 0x1) != 0)
	    size += CodedOutputStream.computeEnumSize(3, this.weight);
	if ((this.bitField0 & 0x2) != 0)
	    size += CodedOutputStream.computeMessageSize(4, this.primaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.primaryConfig);
	if ((this.bitField0 & 0x4) != 0)
	    size += CodedOutputStream.computeMessageSize(5, this.secondaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.secondaryConfig);
	size += unknownFields.getSerializedSize();
	this.memoizedSize = size;
	return size;
    }

    @Override
    public final boolean equals(Object obj) {
	if (obj == this)
	    return true;
	// An object that is not a ConfigMessage falls back to the superclass comparison.
	if (!(obj instanceof ConfigMessage))
	    return super.equals(obj);
	final ConfigMessage other = (ConfigMessage) obj;

	boolean result = true;
	// Presence must match before values are compared, so an unset weight differs from a set weight
	// of 0.
	result = result
		&& ((this.bitField0 & 0x1) != 0) == ((other.bitField0 & 0x1) != 0);
	if ((this.bitField0 & 0x1) != 0)
	    result = result && this.weight == other.weight;
	result = result && this.hasPrimaryConfig() == other
		.hasPrimaryConfig();
	if (this.hasPrimaryConfig()) {
	    result = result && (this.primaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.primaryConfig)
		    .equals(other.primaryConfig == null ? FeatureSet.getDefaultInstance()
			    : other.primaryConfig);
	}
	result = result && this.hasSecondaryConfig() == other
		.hasSecondaryConfig();
	if (this.hasSecondaryConfig()) {
	    result = result && (this.secondaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.secondaryConfig).equals(
		    other.secondaryConfig == null ? FeatureSet.getDefaultInstance()
			    : other.secondaryConfig);
	}
	result = result && this.unknownFields.equals(other.unknownFields);
	return result;
    }

    @Override
    public final int hashCode() {
	int hash = this.memoizedHashCode;
	if (hash != 0)
	    return hash;
	// Zero marks the hash as not computed. Each present field passes its field number (3, 4 or 5)
	// with 37 and 53 to HashHelper.mix and then adds its value's hash; absent fields contribute
	// nothing.
	hash = 779 + OptionProtos.editionDefaultDescriptor.hashCode();
	if ((this.bitField0 & 0x1) != 0) {
	    hash = HashHelper.mix(hash, 37, 3, 53) + this.weight;
	}
	if (this.hasPrimaryConfig()) {
	    hash = HashHelper.mix(hash, 37, 4, 53);
	    hash = hash + (this.primaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.primaryConfig).hashCode();
	}
	if (this.hasSecondaryConfig()) {
	    hash = HashHelper.mix(hash, 37, 5, 53);
	    hash = hash + (this.secondaryConfig == null ? FeatureSet.getDefaultInstance()
		    : this.secondaryConfig).hashCode();
	}
	hash = 29 * hash + this.unknownFields.hashCode();
	this.memoizedHashCode = hash;
	return hash;
    }

    @Override
    public final ConfigMessageBuilder toBuilder() {
	// The default instance yields a fresh empty builder instead of merging from itself.
	if (this == DEFAULT_INSTANCE) {
	    return new ConfigMessageBuilder();
	}
	return new ConfigMessageBuilder().mergeFrom(this);
    }

    @Override
    public final Parser<ConfigMessage> getParserForType() {
	return PARSER;
    }

    @Override
    public final ConfigMessageBuilder newBuilderForType() {
	return DEFAULT_INSTANCE.toBuilder();
    }

    // The same builder as toBuilder().
    public final ConfigMessageBuilder toBuilderLite() {
	return toBuilder();
    }

    @Override
    public final ConfigMessage getDefaultInstanceForType() {
	return DEFAULT_INSTANCE;
    }

    @Override
    public final ConfigMessageBuilder newBuilderForType(BuilderParent parent) {
	// The new builder reports its changes through the parent's markDirty.
	return new ConfigMessageBuilder(parent::markDirty);
    }
}
