/*
 * Loads the descriptor for client_info.proto once, at class initialization, and derives from it
 * the first message type and that type's field accessor table.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public abstract class ClientInfoProto {
    public static final Descriptor messageDescriptor;
    public static final FieldAccessorTable fieldAccessorTable;
    public static final FileDescriptor fileDescriptor;

    static {
        VersionCheck.validate(ClientInfoProto.class.getName());
        fileDescriptor = ProtoSchema.file("client_info.proto");
        // The accessor table on the next line needs this descriptor, so the message type must be
        // looked up first.
        messageDescriptor = ClientInfoProto.fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new FieldAccessorTable(ClientInfoProto.messageDescriptor, new String[]{"Name", "IsMobileP"});
        ClientInfoProto.fileDescriptor.resolveAllFeaturesImmutable();
    }
}
