package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds the factory of a default value (SetFactories.setKindFactory).
 */
public final class SetKindFactory {
    public final Function0 defaultFactory;

    public SetKindFactory(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
