package unnamed;

import java.util.Arrays;
import java.util.Collections;

public abstract class ClientInfoProto {
    public static final MessageDescriptor messageDescriptor;
    public static final FieldAccessors fieldAccessorTable;
    public static final ProtoFileDescriptor fileDescriptor;

    static {
        VersionCheck.validate(ClientInfoProto.class.getName());
        fileDescriptor = ProtoFileDescriptor.build(new String[]{""}, new ProtoFileDescriptor[0]);
        messageDescriptor = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 0);
        fieldAccessorTable = new FieldAccessors(ClientInfoProto.messageDescriptor, new String[]{"Name", "IsMobileP"});
        // Accessor arrays for the file's other message types
        MessageDescriptor descriptor1 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 1);
        FieldAccess[] fieldAccess1 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor1.fields)).size()];
        OneofAccess[] oneofAccess1 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor1.oneofs)).size()];
        MessageDescriptor descriptor2 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 2);
        FieldAccess[] fieldAccess2 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor2.fields)).size()];
        OneofAccess[] oneofAccess2 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor2.oneofs)).size()];
        MessageDescriptor descriptor3 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 3);
        FieldAccess[] fieldAccess3 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor3.fields)).size()];
        OneofAccess[] oneofAccess3 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor3.oneofs)).size()];
        MessageDescriptor descriptor4 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 4);
        FieldAccess[] fieldAccess4 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor4.fields)).size()];
        OneofAccess[] oneofAccess4 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor4.oneofs)).size()];
        MessageDescriptor descriptor5 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 5);
        FieldAccess[] fieldAccess5 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor5.fields)).size()];
        OneofAccess[] oneofAccess5 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor5.oneofs)).size()];
        MessageDescriptor descriptor6 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 6);
        FieldAccess[] fieldAccess6 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor6.fields)).size()];
        OneofAccess[] oneofAccess6 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor6.oneofs)).size()];
        MessageDescriptor descriptor7 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 7);
        FieldAccess[] fieldAccess7 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor7.fields)).size()];
        OneofAccess[] oneofAccess7 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor7.oneofs)).size()];
        MessageDescriptor descriptor8 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 8);
        FieldAccess[] fieldAccess8 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor8.fields)).size()];
        OneofAccess[] oneofAccess8 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor8.oneofs)).size()];
        MessageDescriptor descriptor9 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 9);
        FieldAccess[] fieldAccess9 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor9.fields)).size()];
        OneofAccess[] oneofAccess9 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor9.oneofs)).size()];
        MessageDescriptor descriptor10 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 10);
        FieldAccess[] fieldAccess10 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor10.fields)).size()];
        OneofAccess[] oneofAccess10 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor10.oneofs)).size()];
        MessageDescriptor descriptor11 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 11);
        FieldAccess[] fieldAccess11 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor11.fields)).size()];
        OneofAccess[] oneofAccess11 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor11.oneofs)).size()];
        MessageDescriptor descriptor12 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 12);
        FieldAccess[] fieldAccess12 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor12.fields)).size()];
        OneofAccess[] oneofAccess12 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor12.oneofs)).size()];
        MessageDescriptor descriptor13 = (MessageDescriptor) ListAccess.elementAt(ClientInfoProto.fileDescriptor.messageTypes, 13);
        FieldAccess[] fieldAccess13 = new FieldAccess[Collections.unmodifiableList(Arrays.asList(descriptor13.fields)).size()];
        OneofAccess[] oneofAccess13 = new OneofAccess[Collections.unmodifiableList(Arrays.asList(descriptor13.oneofs)).size()];
        ClientInfoProto.fileDescriptor.resolveFeatures();
    }
}
