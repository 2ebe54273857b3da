/*
 * Implements the generated-message contract for ItemList by hand. Items are written as field 1,
 * followed by any unknown fields. Size and hash are cached in the base class's memo fields after
 * the first computation, which assumes the message no longer changes. Builders come from
 * ItemListBuilder, and the default instance holds the shared empty list.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A list of entries: repeated ItemEntry items = 1. Built by ItemListBuilder, parsed by
 * DefaultMessageParser.
 */
public final class ItemList extends GeneratedMessage {
    public static final ItemList DEFAULT_INSTANCE = new ItemList();
    public static final DefaultMessageParser PARSER = new DefaultMessageParser();
    /**
     * Every element must be an ItemEntry; writeTo and getSerializedSize cast each one.
     */
    public List items = Collections.EMPTY_LIST;

    public ItemList() {
    }

    public ItemList(ItemListBuilder builder) {
        super(builder);
    }

    // Lets a builder outside this class be handed its parent.
    public interface ParentNotifier extends BuilderParent {
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return ItemListProtos.itemListAccessors.ensureFieldAccessorsInitialized(ItemList.class, ItemListBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so it is always initialized.
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (Object item : this.items) {
            output.writeMessage(1, (ItemEntry) item);
        }
        // Unknown fields are written after the known ones, in the order getSerializedSize counts
        // them.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // A value of -1 means the size was not yet computed.
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Object item : this.items) {
            size += CodedOutputStream.computeMessageSize(1, (ItemEntry) item);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ItemList)) {
            // Objects that are not an ItemList fall back to the base class's equality.
            return super.equals(object);
        }
        ItemList other = (ItemList) object;
        return this.items.equals(other.items) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        // Zero marks a hash that was not computed, so a hash that really is 0 is recomputed on
        // every call.
        if (hash != 0) {
            return hash;
        }
        hash = ItemListProtos.itemListDescriptor.hashCode() + 779;
        // An empty list adds nothing, so it hashes like an unset field.
        if (!this.items.isEmpty()) {
            // The field number is mixed in as (hash * 37 + 1) * 53; a starting hash of 0 would
            // give 53 before the list's hash is added.
            hash = HashHelper.mix(hash, 37, 1, 53) + this.items.hashCode();
        }
        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Parser<ItemList> getParserForType() {
        return PARSER;
    }

    @Override
    public final ItemListBuilder newBuilderForType() {
        return new ItemListBuilder();
    }

    @Override
    public final ItemListBuilder toBuilder() {
        // A new builder is filled with a copy of this message's contents.
        return new ItemListBuilder().mergeFromMessage(this);
    }

    @Override
    public final ItemList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final ItemListBuilder newBuilderForType(BuilderParent parent) {
        // A nested builder reports its changes to the parent through markDirty.
        return new ItemListBuilder(parent::markDirty);
    }
}
