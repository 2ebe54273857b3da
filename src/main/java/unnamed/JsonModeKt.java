package unnamed;

import kotlinx.serialization.json.internal.JsonEncodingException;

public abstract class JsonModeKt {
    /**
     * Polymorphic kinds give POLY_OBJ, lists give LIST, and any other non-map kind gives OBJ.
     */
    public static final JsonWriteMode selectMode(Descriptor descriptor, JsonFormat json) {
        DescriptorKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicDescriptorKind) {
            return JsonWriteMode.POLY_OBJ;
        }
        if (Equality.areEqual(kind, ListKind.INSTANCE)) {
            return JsonWriteMode.LIST;
        }
        if (!Equality.areEqual(kind, MapKind.INSTANCE)) {
            return JsonWriteMode.OBJ;
        }
        // Element 0 of a map descriptor is the key. Inline wrappers are unwrapped before its kind
        // is checked.
        Descriptor carrierDescriptor = carrierDescriptor(descriptor.getElementDescriptor(0));
        DescriptorKind keyKind = carrierDescriptor.getKind();
        if ((keyKind instanceof PrimitiveDescriptorKind) || Equality.areEqual(keyKind, EnumKind.INSTANCE)) {
            return JsonWriteMode.MAP;
        }
        // Structured keys are written as a flat key, value, key, value list. Without that option
        // they throw.
        if (json.configuration.allowStructuredMapKeys) {
            return JsonWriteMode.LIST;
        }
        StringBuilder sb = new StringBuilder("Value of type '");
        sb.append(carrierDescriptor.getSerialName());
        sb.append("' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '");
        sb.append(carrierDescriptor.getKind());
        sb.append("'.\n");
        sb.append("Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
        throw new JsonEncodingException(sb.toString());
    }

    /**
     * Unwraps inline descriptors through element 0. A descriptor of InlineKind is validated and
     * returned as is.
     */
    public static final Descriptor carrierDescriptor(Descriptor descriptor) {
        if (Equality.areEqual(descriptor.getKind(), InlineKind.INSTANCE)) {
            DescriptorChecks.validate(descriptor);
            return descriptor;
        }
        if (descriptor.isInline()) {
            return carrierDescriptor(descriptor.getElementDescriptor(0));
        }
        return descriptor;
    }
}
