package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends MessageBuilder {
    public List items = Collections.EMPTY_LIST;
    // Bit 0 set: items holds a private mutable copy
    public int bitField;

    public ItemListBuilder() {}

    public ItemListBuilder(ParentNotifier parent) {
        super(parent);
    }

    @Override
    public final FieldAccessors getFieldAccessorTable() {
        return ItemListProtos.itemListAccessors.ensureInitialized(ItemList.class, ItemListBuilder.class);
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return ItemListProtos.itemListDescriptor;
    }

    @Override
    public final ItemList buildMessage() {
        ItemList message = new ItemList((MessageBuilder)this);
        if ((this.bitField & 1) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        message.items = this.items;
        this.onBuilt();
        return message;
    }

    public final ItemListBuilder mergeFromMessage(ItemList other) {
        if (other == ItemList.DEFAULT_INSTANCE) {
            return this;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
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
        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final ItemListBuilder mergeFrom(ProtoInput input, ExtensionLookup extensions) {
        try {
            try {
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
                            ItemEntry entry = (ItemEntry) input.readMessage(ItemEntry.PARSER, extensions);
                            if ((this.bitField & 1) == 0) {
                                this.items = new ArrayList<ItemEntry>(this.items);
                                this.bitField |= 1;
                            }
                            this.items.add(entry);
                            break;
                        }
                        default: {
                            boolean parsed = this.unknownFieldsBuilder().mergeFieldFrom(tag, input);
                            if (parsed) break;
                            done = true;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.unwrapIOException();
            }
            finally {
                this.onChanged();
            }
            return this;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final BuilderBase mergeFrom(ProtoMessage message) {
        if (message instanceof ItemList) {
            return this.mergeFromMessage((ItemList)message);
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final ProtoMessage buildChecked() {
        ItemList message = this.buildMessage();
        if (message.isInitialized()) {
            return message;
        }
        throw BuilderBase.newUninitializedException(message);
    }

    @Override
    public final BuilderBase mergeFromOther(ProtoMessage message) {
        if (message instanceof ItemList) {
            return this.mergeFromMessage((ItemList)message);
        }
        super.mergeFrom(message);
        return this;
    }

    @Override
    public final LiteMessage buildPartial() {
        return this.buildMessage();
    }

    @Override
    public final LiteMessage build() {
        ItemList message = this.buildMessage();
        if (message.isInitialized()) {
            return message;
        }
        throw BuilderBase.newUninitializedException(message);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return ItemList.DEFAULT_INSTANCE;
    }

    @Override
    public final void mergeFrom(ProtoInputBase input, ExtensionLookup extensions) {
        this.mergeFrom((ProtoInput)input, extensions);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
