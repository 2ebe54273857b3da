package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Holds one enum value next to the name passed to the base class.
 */
public final class EnumValueHolder
        extends ValueHolderBase {
    public final Enum value;

    public EnumValueHolder(Name name, Enum value) {
        super(name);
        this.value = value;
    }
}
