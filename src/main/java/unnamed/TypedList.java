/*
 * Kotlin metadata type-parameter extension whose instances each carry their own mutable list,
 * which starts empty.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmTypeParameterExtension;

public final class TypedList implements KmTypeParameterExtension {
    /**
     * One KmExtensionType is shared by all instances, and getType always returns it.
     */
    public static final KmExtensionType type = new KmExtensionType(Reflection.getOrCreateKotlinClass(TypedList.class));
    /**
     * Raw ArrayList that each instance owns and callers fill.
     */
    public final ArrayList items;

    public TypedList() {
        this.items = new ArrayList<>();
    }

    @Override
    public final KmExtensionType getType() {
        return type;
    }
}
