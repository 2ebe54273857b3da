/*
 * Holds protobuf-java's descriptors for FeatureSetEditionDefault and ExtensionRangeOptions as
 * static constants, each paired with a FieldAccessorTable built over it. Each descriptor is
 * declared above its table, so it is already set when the table's initializer reads it during
 * class initialization.
 */
package unnamed;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Descriptors and reflection tables of ConfigMessage and ExtensionRangeOptions, protobuf-java's own
 * descriptors of the descriptor.proto messages they copy.
 */
public final class OptionProtos {
    public static final Descriptor editionDefaultDescriptor = DescriptorProtos.FeatureSetDefaults.FeatureSetEditionDefault.getDescriptor();
    /**
     * Each name is matched by position to a field of the descriptor, so the array must list the
     * fields in descriptor order.
     */
    public static final FieldAccessorTable editionDefaultAccessors = new FieldAccessorTable(editionDefaultDescriptor, new String[]{"Edition", "OverridableFeatures", "FixedFeatures"});
    public static final Descriptor extensionRangeOptionsDescriptor = DescriptorProtos.ExtensionRangeOptions.getDescriptor();
    public static final FieldAccessorTable extensionRangeOptionsAccessors = new FieldAccessorTable(extensionRangeOptionsDescriptor, new String[]{"UninterpretedOption", "Declaration", "Features", "Verification"});
}
