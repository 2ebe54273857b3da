package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds the factory of a default value (SetFactories.mapFactory).
 */
public final class dr3 {
    public final Function0 defaultFactory;

    public dr3(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
