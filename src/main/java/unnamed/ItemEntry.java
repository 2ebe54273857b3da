/*
 * An empty message type bound to the ItemEntry descriptor; create hands the base class fresh
 * instances.
 */
package unnamed;

import com.google.protobuf.Parser;

/**
 * An entry of ItemList.
 */
public final class ItemEntry extends EmptyMessage {
    public static final ItemEntry DEFAULT_INSTANCE = new ItemEntry();
    /**
     * The parser comes from the default instance.
     */
    public static final Parser<EmptyMessage> PARSER = DEFAULT_INSTANCE.getParserForType();

    public ItemEntry() {
        super(ItemListProtos.itemEntryDescriptor);
    }

    @Override
    protected final ItemEntry create() {
        return new ItemEntry();
    }
}
