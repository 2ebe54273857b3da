/*
 * Resolves the message descriptor once, at class initialization, and builds its reflection
 * accessor table from it.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Descriptor and reflection table of SettingsMessage (settings.proto).
 */
public final class SettingsProto {
    /**
     * Index 0 takes the first message type declared in settings.proto.
     */
    public static final Descriptor settingsDescriptor = ProtoSchema.file("settings.proto").getMessageTypes().get(0);
    /**
     * The single name Value is the field whose generated accessors the table binds.
     */
    public static final FieldAccessorTable settingsAccessors = new FieldAccessorTable(settingsDescriptor, new String[]{"Value"});
}
