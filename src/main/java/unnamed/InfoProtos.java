/*
 * Resolves the ClientInfo message descriptor as the first message type of info.proto.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Descriptor and reflection table of ClientInfo (info.proto).
 */
public final class InfoProtos {
    public static final Descriptor infoDescriptor = ProtoSchema.file("info.proto").getMessageTypes().get(0);
    /**
     * The accessor names follow the message's fields in declaration order.
     */
    public static final FieldAccessorTable infoAccessors = new FieldAccessorTable(infoDescriptor, new String[]{"Name", "Label", "Category", "Description", "TimeMillis"});
}
