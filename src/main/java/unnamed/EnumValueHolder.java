package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Holds one enum value next to the context passed to the base class.
 */
public final class EnumValueHolder
        extends ValueHolderBase {
    public final Enum type;

    public EnumValueHolder(Name name, Enum type) {
        super(name);
        this.type = type;
    }
}
