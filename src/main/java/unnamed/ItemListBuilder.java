/*
 * Builds and merges ItemList messages, whose single repeated field 1 holds ItemEntry messages. The
 * items list is copy-on-write: bit 0 of bitField marks that the builder owns a private mutable
 * ArrayList, and each mutation first makes such a copy when the bit is clear. Building hands the
 * list to the message as an unmodifiable view and clears the bit, so the message and the builder
 * share it until the builder next changes.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ItemList.ParentNotifier;

public final class ItemListBuilder extends GeneratedMessage.Builder<ItemListBuilder> {
    /**
     * Starts as the shared immutable empty list and is changed in place only while bit 0 of
     * bitField is set.
     */
    public List items = Collections.EMPTY_LIST;
    // Bit 0 set: items holds a private mutable copy
    public int bitField;

    public ItemListBuilder() {}

    public ItemListBuilder(ParentNotifier parent) {
        super(parent);
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return ItemListProtos.itemListAccessors.ensureFieldAccessorsInitialized(ItemList.class, ItemListBuilder.class);
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return ItemListProtos.itemListDescriptor;
    }

    /**
     * Wraps an owned list as unmodifiable and gives up ownership, so a later add copies the list
     * instead of altering the built message's list; no initialization check is made here.
     */
    public final ItemList buildMessage() {
        ItemList message = new ItemList(this);
        if ((this.bitField & 1) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        message.items = this.items;
        this.onBuilt();
        return message;
    }

    /**
     * Appends other's items after the current ones; for example, [a] merged with [b, c] gives [a,
     * b, c].
     */
    public final ItemListBuilder mergeFromMessage(ItemList other) {
        if (other == ItemList.DEFAULT_INSTANCE) {
            return this;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                // With no items to keep, the builder adopts other's list without copying and marks
                // it as unowned, so the next change copies it first.
                this.items = other.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) == 0) {
                    this.items = new ArrayList<ItemEntry>(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
            this.onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final ItemListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
        try {
            try {
                // Throws NullPointerException for a null registry before any input is read.
                extensions.getClass();
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            // Tag 10 is field 1 with the length-delimited wire type; each
                            // occurrence parses one ItemEntry and appends it, keeping the order
                            // found in the input.
                            ItemEntry entry = (ItemEntry) input.readMessage(ItemEntry.PARSER, extensions);
                            if ((this.bitField & 1) == 0) {
                                this.items = new ArrayList<ItemEntry>(this.items);
                                this.bitField |= 1;
                            }
                            this.items.add(entry);
                            break;
                        }
                        default: {
                            // Unrecognized fields go to the unknown field set; a false result, as
                            // for an end-group tag, ends the loop.
                            boolean parsed = this.getUnknownFieldSetBuilder().mergeFieldFrom(tag, input);
                            if (parsed) break;
                            done = true;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Rethrows the underlying IOException when the protocol error wraps one.
                throw invalidProtocolBufferException.unwrapIOException();
            }
            finally {
                // Runs even when parsing fails, so entries appended before the failure stay in the
                // builder.
                this.onChanged();
            }
            return this;
        }
        catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked exceptions included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ItemListBuilder mergeFrom(Message message) {
        if (message instanceof ItemList) {
            return this.mergeFromMessage((ItemList)message);
        }
        super.mergeFrom(message);
        return this;
    }

    /**
     * Behaves like build, with the result typed as a plain Message.
     */
    public final Message buildChecked() {
        ItemList message = this.buildMessage();
        if (message.isInitialized()) {
            return message;
        }
        throw newUninitializedMessageException(message);
    }

    /**
     * Uses the same dispatch as mergeFrom(Message).
     */
    public final ItemListBuilder mergeFromOther(Message message) {
        if (message instanceof ItemList) {
            return this.mergeFromMessage((ItemList)message);
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final ItemList buildPartial() {
        // Skips the initialization check that build performs.
        return this.buildMessage();
    }

    @Override
    public final ItemList build() {
        ItemList message = this.buildMessage();
        if (message.isInitialized()) {
            return message;
        }
        throw newUninitializedMessageException(message);
    }

    @Override
    public final ItemList getDefaultInstanceForType() {
        return ItemList.DEFAULT_INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
