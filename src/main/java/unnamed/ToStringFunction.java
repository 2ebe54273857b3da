/*
 * Singleton Function1 that casts its argument to DisplayItem and returns its toString; any other
 * type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToStringFunction implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return ((DisplayItem)o).toString();
    }

    public static final ToStringFunction INSTANCE = new ToStringFunction();
}
