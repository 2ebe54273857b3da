package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds the factory of a default value (SetFactories.setFactory).
 */
public final class j8e {
    public final Function0 defaultFactory;

    public j8e(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
