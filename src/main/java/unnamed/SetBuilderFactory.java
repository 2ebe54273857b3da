package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds the factory of a default value (SetFactories.setFactory).
 */
public final class SetBuilderFactory {
    public final Function0 defaultFactory;

    public SetBuilderFactory(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
