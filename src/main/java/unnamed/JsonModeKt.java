/*
 * Picks the WriteMode that kotlinx.serialization's JSON encoder uses for a value, based on its
 * descriptor kind. Polymorphic types, lists and maps each get their own mode, and everything else
 * gets OBJ. For a map, the key's kind decides between an object, a flat array or an error, and
 * carrierDescriptor unwraps inline key types so that a wrapped primitive still counts as
 * primitive.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncodingException;
import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonModeKt {
    public static final WriteMode selectMode(SerialDescriptor descriptor, Json json) {
        SerialKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicKind) {
            return WriteMode.POLY_OBJ;
        }
        if (Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
            return WriteMode.LIST;
        }
        // Every kind other than polymorphic, list and map falls to OBJ, including classes,
        // objects, primitives and enums.
        if (!Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
            return WriteMode.OBJ;
        }
        // Element 0 of a map descriptor is its key. A key that is an inline class around String
        // unwraps to a STRING kind and gives MAP; a plain class key needs allowStructuredMapKeys,
        // which gives LIST with keys and values alternating.
        SerialDescriptor carrierDescriptor = carrierDescriptor(descriptor.getElementDescriptor(0));
        SerialKind keyKind = carrierDescriptor.getKind();
        if ((keyKind instanceof PrimitiveKind) || Intrinsics.areEqual(keyKind, SerialKind.ENUM.INSTANCE)) {
            return WriteMode.MAP;
        }
        if (json.getConfiguration().getAllowStructuredMapKeys()) {
            return WriteMode.LIST;
        }
        StringBuilder sb = new StringBuilder("Value of type '");
        sb.append(carrierDescriptor.getSerialName());
        sb.append("' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '");
        sb.append(carrierDescriptor.getKind());
        sb.append("'.\n");
        sb.append("Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
        throw new JsonEncodingException(sb.toString(), null, null);
    }

    /**
     * Unwraps inline descriptors through element 0. A contextual descriptor is checked for its class and
     * returned as is.
     */
    public static final SerialDescriptor carrierDescriptor(SerialDescriptor descriptor) {
        // A contextual kind is neither primitive nor enum, so a contextual map key leads to LIST
        // or to the exception.
        if (Intrinsics.areEqual(descriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            ContextAwareKt.getCapturedKClass(descriptor);
            return descriptor;
        }
        if (descriptor.isInline()) {
            return carrierDescriptor(descriptor.getElementDescriptor(0));
        }
        return descriptor;
    }
}
