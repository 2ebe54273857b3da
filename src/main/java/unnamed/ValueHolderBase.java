package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * An annotation argument: the name of the parameter it is given for (null when unnamed).
 */
public abstract class ValueHolderBase {
    public final Name name;

    public ValueHolderBase(Name name) {
        this.name = name;
    }
}
