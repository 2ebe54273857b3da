/*
 * Protocol buffer builder for ConfigMessage, holding an edition number and two FeatureSet
 * submessages with one presence bit each. Each setter and merge sets a bit and calls onChanged.
 * buildPartial copies the fields and bits into a new ConfigMessage without checks, and build adds
 * the initialization check. Merging from another message or from the wire folds an incoming
 * FeatureSet into one that is already present instead of replacing it. The wire parser moves any
 * edition number the Edition enum does not know into the unknown fields.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DescriptorProtos.Edition;
import com.google.protobuf.DescriptorProtos.FeatureSet;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;

import java.io.IOException;

import unnamed.ItemList.ParentNotifier;

/**
 * Builder of ConfigMessage. Presence bits as in the message: 0x1 weight, 0x2 primaryConfig, 0x4
 * secondaryConfig.
 */
public final class ConfigMessageBuilder extends GeneratedMessage.Builder<ConfigMessageBuilder> {
    /**
     * Presence mask: a weight of 0 cannot be told apart from an unset weight by its value alone,
     * so every reader checks the bit.
     */
    public int bitField0;
    public int weight;
    public FeatureSet primaryConfig;
    public FeatureSet secondaryConfig;

    public ConfigMessageBuilder() {
    }

    public ConfigMessageBuilder(ParentNotifier parent) {
        super(parent);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table lives in OptionProtos and is filled on first use. Reflective field
        // access on this builder depends on it.
        return OptionProtos.editionDefaultAccessors.ensureFieldAccessorsInitialized(ConfigMessage.class, ConfigMessageBuilder.class);
    }

    // weight is an edition's number (field 3).
    public final ConfigMessageBuilder setWeight(int weight) {
        this.weight = weight;
        this.bitField0 |= 0x1;
        this.onChanged();
        return this;
    }

    public final ConfigMessageBuilder setPrimaryConfig(FeatureSet value) {
        this.primaryConfig = value;
        this.bitField0 |= 0x2;
        this.onChanged();
        return this;
    }

    public final ConfigMessageBuilder setSecondaryConfig(FeatureSet value) {
        this.secondaryConfig = value;
        this.bitField0 |= 0x4;
        this.onChanged();
        return this;
    }

    // A submessage that is already set has the new one merged into it; null stands for the default.
    private static FeatureSet merged(boolean present, FeatureSet current, FeatureSet value) {
        if (value == null) {
            value = FeatureSet.getDefaultInstance();
        }
        // If the field is absent or current is null, value is returned as it is. Otherwise the
        // result is a copy of current with value merged over it. Example: current sets feature A
        // and value sets feature B, so the result sets both A and B. buildPartial skips the
        // initialization check, which build performs later.
        return present && current != null ? current.toBuilder().mergeFrom(value).buildPartial() : value;
    }

    @Override
    public final ConfigMessage getDefaultInstanceForType() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final ConfigMessage build() {
        ConfigMessage result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ConfigMessage buildPartial() {
        ConfigMessage result = new ConfigMessage(this);
        result.bitField0 = this.bitField0;
        result.weight = this.weight;
        result.primaryConfig = this.primaryConfig;
        result.secondaryConfig = this.secondaryConfig;
        this.onBuilt();
        return result;
    }

    @Override
    public final ConfigMessageBuilder mergeFrom(Message other) {
        if (other instanceof ConfigMessage) {
            return this.mergeFrom((ConfigMessage) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final ConfigMessageBuilder mergeFrom(ConfigMessage other) {
        // Merging the shared default instance changes nothing, so the method returns at once
        // without calling onChanged.
        if (other == ConfigMessage.DEFAULT_INSTANCE) {
            return this;
        }
        if ((other.bitField0 & 0x1) != 0) {
            this.setWeight(other.weight);
        }
        if (other.hasPrimaryConfig()) {
            this.setPrimaryConfig(merged((this.bitField0 & 0x2) != 0, this.primaryConfig, other.primaryConfig));
        }
        if (other.hasSecondaryConfig()) {
            this.setSecondaryConfig(merged((this.bitField0 & 0x4) != 0, this.secondaryConfig, other.secondaryConfig));
        }
        // Unknown fields from other are carried over, so data this builder cannot read survives
        // the merge.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only a submessage that is present and non-null is checked, so an absent submessage never
        // makes the builder uninitialized.
        if ((this.bitField0 & 0x2) != 0 && this.primaryConfig != null && !this.primaryConfig.isInitialized()) {
            return false;
        }
        return (this.bitField0 & 0x4) == 0 || this.secondaryConfig == null || this.secondaryConfig.isInitialized();
    }

    @Override
    public final ConfigMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input. A tag is the field number shifted left
                // three bits plus the wire type, so 24 is field 3 as a varint (3<<3|0), 34 is
                // field 4 as length-delimited data (4<<3|2), and 42 is field 5 as length-delimited
                // data (5<<3|2).
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 24) {
                    // An edition number the enum does not know is kept as an unknown field.
                    int number = input.readEnum();
                    if (Edition.forNumber(number) == null) {
                        this.mergeUnknownVarintField(3, number);
                    } else {
                        this.weight = number;
                        this.bitField0 |= 0x1;
                    }
                } else if (tag == 34) {
                    // When field 4 occurs more than once, each later occurrence is merged into the
                    // earlier one instead of replacing it.
                    this.primaryConfig = merged((this.bitField0 & 0x2) != 0, this.primaryConfig, input.readMessage(FeatureSet.parser(), extensionRegistry));
                    this.bitField0 |= 0x2;
                } else if (tag == 42) {
                    this.secondaryConfig = merged((this.bitField0 & 0x4) != 0, this.secondaryConfig, input.readMessage(FeatureSet.parser(), extensionRegistry));
                    this.bitField0 |= 0x4;
                } else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                    // parseUnknownField returns false on an end-group tag, so parsing stops there.
                    done = true;
                }
            }
        } finally {
            // onChanged runs in finally, so it is called even when readTag or readMessage throws
            // partway through the input.
            this.onChanged();
        }
        return this;
    }
}
