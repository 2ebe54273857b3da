/*
 * Looks up envelope.proto once, when the class loads, takes its message type at index 11, and
 * builds that type's reflection table from twelve field accessor names in field order.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Descriptors and reflection tables of Envelope (envelope.proto).
 */
public final class Descriptors {
    public static final FileDescriptor envelopeFile = ProtoSchema.file("envelope.proto");
    public static final Descriptor envelopeDescriptor = envelopeFile.getMessageTypes().get(11);
    public static final FieldAccessorTable envelopeAccessorTable = new FieldAccessorTable(envelopeDescriptor, new String[]{"Value1", "Value2", "Value3", "Value4", "Value5", "Value6", "Value7", "Value8", "Value9", "Value10", "Value11", "Value"});
}
