/*
 * Loads item_list.proto once and picks its message types by position: index 0 is ItemEntry and
 * index 1 is ItemList.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Descriptors of ItemList and ItemEntry (item_list.proto) and ItemList's reflection table.
 */
public final class ItemListProtos {
    public static final FileDescriptor itemListFile = ProtoSchema.file("item_list.proto");
    public static final Descriptor itemEntryDescriptor = itemListFile.getMessageTypes().get(0);
    public static final Descriptor itemListDescriptor = itemListFile.getMessageTypes().get(1);
    /**
     * The single name Items maps to the repeated field; accessors are filled in once
     * ensureFieldAccessorsInitialized is called.
     */
    public static final FieldAccessorTable itemListAccessors = new FieldAccessorTable(itemListDescriptor, new String[]{"Items"});
}
