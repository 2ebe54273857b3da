/*
 * Collects the fields of an ExtensionRangeOptions message from setters, from merging another
 * message, or from parsing a stream, and buildPartial hands them to a new message. The two lists
 * are copy-on-write: ownLists records which lists this builder has copied into its own ArrayList,
 * and every add copies a shared list first. buildPartial freezes owned lists, shares them with the
 * message and clears ownLists, so later adds never reach an already built message. build also
 * checks isInitialized on the result.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DescriptorProtos.ExtensionRangeOptions.Declaration;
import com.google.protobuf.DescriptorProtos.ExtensionRangeOptions.VerificationState;
import com.google.protobuf.DescriptorProtos.FeatureSet;
import com.google.protobuf.DescriptorProtos.UninterpretedOption;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ItemList.ParentNotifier;

/**
 * Builder of ExtensionRangeOptions: items are declarations, filters uninterpreted options, config
 * the features and mode the verification state. bitField as in the message: 0x1 config, 0x2 mode.
 */
public final class ExtensionRangeOptionsBuilder extends GeneratedMessage.ExtendableBuilder<ExtensionRangeOptions, ExtensionRangeOptionsBuilder> {
    /**
     * buildPartial copies these bits unchanged, so the message writes, compares and hashes config
     * and mode only when setConfig, setMode, a merge or parsing has set them.
     */
    public int bitField;
    /**
     * Starts as the shared immutable empty list. Both add methods copy a list before writing to
     * it.
     */
    public List filters = Collections.EMPTY_LIST;
    public List items = Collections.EMPTY_LIST;
    public FeatureSet config;
    /**
     * Reads as 1 until it is set. Its value is copied to the message even when bit 0x2 is clear.
     */
    public int mode = 1;
    // Which lists are this builder's own mutable copies: 0x1 filters, 0x2 items.
    private int ownLists;

    public ExtensionRangeOptionsBuilder() {
    }

    /**
     * ExtensionRangeOptions.newBuilderForType(BuilderParent) makes builders through this
     * constructor.
     */
    public ExtensionRangeOptionsBuilder(ParentNotifier parent) {
        super(parent);
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return OptionProtos.extensionRangeOptionsAccessors.ensureFieldAccessorsInitialized(ExtensionRangeOptions.class, ExtensionRangeOptionsBuilder.class);
    }

    // Extensions are looked up by this descriptor while parsing.
    @Override
    public final Descriptor getDescriptorForType() {
        return OptionProtos.extensionRangeOptionsDescriptor;
    }

    public final ExtensionRangeOptionsBuilder addFilter(UninterpretedOption filter) {
        // The current list may be the immutable empty list, another message's list, or a list
        // frozen by buildPartial, so it is copied before the first add.
        if ((this.ownLists & 0x1) == 0) {
            this.filters = new ArrayList<Object>(this.filters);
            this.ownLists |= 0x1;
        }
        this.filters.add(filter);
        this.onChanged();
        return this;
    }

    public final ExtensionRangeOptionsBuilder addItem(Declaration item) {
        if ((this.ownLists & 0x2) == 0) {
            this.items = new ArrayList<Object>(this.items);
            this.ownLists |= 0x2;
        }
        this.items.add(item);
        this.onChanged();
        return this;
    }

    /**
     * A null config still sets bit 0x1, and the message then treats config as the default
     * FeatureSet.
     */
    public final ExtensionRangeOptionsBuilder setConfig(FeatureSet config) {
        this.config = config;
        this.bitField |= 0x1;
        this.onChanged();
        return this;
    }

    // mode is a verification state's number (field 3).
    public final ExtensionRangeOptionsBuilder setMode(int mode) {
        this.mode = mode;
        this.bitField |= 0x2;
        this.onChanged();
        return this;
    }

    // Features already set have the new ones merged into them.
    private void mergeConfig(FeatureSet value) {
        // Merging happens only when a config is already present. With bit 0x1 clear, or with a
        // null config, the incoming value replaces it.
        if ((this.bitField & 0x1) != 0 && this.config != null) {
            value = this.config.toBuilder().mergeFrom(value).buildPartial();
        }
        this.setConfig(value);
    }

    @Override
    public final ExtensionRangeOptions getDefaultInstanceForType() {
        return ExtensionRangeOptions.DEFAULT_INSTANCE;
    }

    @Override
    public final ExtensionRangeOptions build() {
        // Fails when a filter, the set config or an extension is uninitialized. The message caches
        // the result of this check.
        ExtensionRangeOptions result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ExtensionRangeOptions buildPartial() {
        ExtensionRangeOptions result = new ExtensionRangeOptions(this);
        // Owned lists are wrapped as unmodifiable and shared with the message. Clearing ownLists
        // makes the next add copy them again.
        if ((this.ownLists & 0x1) != 0) {
            this.filters = Collections.unmodifiableList(this.filters);
        }
        if ((this.ownLists & 0x2) != 0) {
            this.items = Collections.unmodifiableList(this.items);
        }
        this.ownLists = 0;
        result.filters = this.filters;
        result.items = this.items;
        // mode is copied even when unset, but without bit 0x2 the message neither writes it nor
        // compares it.
        result.bitField = this.bitField;
        result.config = this.config;
        result.mode = this.mode;
        this.onBuilt();
        return result;
    }

    @Override
    public final ExtensionRangeOptionsBuilder mergeFrom(Message other) {
        if (other instanceof ExtensionRangeOptions) {
            return this.mergeFrom((ExtensionRangeOptions) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final ExtensionRangeOptionsBuilder mergeFrom(ExtensionRangeOptions other) {
        // Merging the default instance returns at once and does not call onChanged.
        if (other == ExtensionRangeOptions.DEFAULT_INSTANCE) {
            return this;
        }
        if (!other.filters.isEmpty()) {
            // An empty list here is replaced by the other message's list itself, with no copy.
            // Clearing the own bit makes a later add copy it first. Otherwise elements are
            // appended in order, so 2 own filters plus 3 others give 5.
            if (this.filters.isEmpty()) {
                this.filters = other.filters;
                this.ownLists &= ~0x1;
            } else {
                for (Object filter : other.filters) {
                    this.addFilter((UninterpretedOption) filter);
                }
            }
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.ownLists &= ~0x2;
            } else {
                for (Object item : other.items) {
                    this.addItem((Declaration) item);
                }
            }
        }
        if (other.hasConfig()) {
            // A set config that is null in the other message stands for the default FeatureSet.
            this.mergeConfig(other.config == null ? FeatureSet.getDefaultInstance() : other.config);
        }
        // mode is replaced rather than merged, so the other message's set mode wins.
        if ((other.bitField & 0x2) != 0) {
            this.setMode(other.mode);
        }
        this.mergeExtensionFields(other);
        this.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // This check is not cached, and it skips a null config even when bit 0x1 is set.
        for (Object filter : this.filters) {
            if (!((UninterpretedOption) filter).isInitialized()) {
                return false;
            }
        }
        if ((this.bitField & 0x1) != 0 && this.config != null && !this.config.isInitialized()) {
            return false;
        }
        return this.extensionsAreInitialized();
    }

    @Override
    public final ExtensionRangeOptionsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input. Each tag is the field number shifted left
                // by 3 plus the wire type: 18 is field 2 and 402 is field 50 (both
                // length-delimited), 24 is field 3 (varint), and 7994 is field 999
                // (length-delimited).
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 18) {
                    this.addItem(input.readMessage(Declaration.parser(), extensionRegistry));
                } else if (tag == 24) {
                    // A state the enum does not know is kept as an unknown field.
                    int number = input.readEnum();
                    if (VerificationState.forNumber(number) == null) {
                        this.mergeUnknownVarintField(3, number);
                    } else {
                        // mode is assigned directly, with no onChanged. The finally block reports
                        // the change once.
                        this.mode = number;
                        this.bitField |= 0x2;
                    }
                } else if (tag == 402) {
                    // A config field that appears again is merged into the earlier one.
                    this.mergeConfig(input.readMessage(FeatureSet.parser(), extensionRegistry));
                } else if (tag == 7994) {
                    this.addFilter(input.readMessage(UninterpretedOption.parser(), extensionRegistry));
                } else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } finally {
            // This runs even when parsing throws, so listeners learn of fields merged before the
            // error.
            this.onChanged();
        }
        return this;
    }
}
