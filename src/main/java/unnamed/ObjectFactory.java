package unnamed;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {
    /**
     * Every invoke builds a new ProvidedObject, and nothing is cached.
     */
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    @Override
    public final Object invoke() {
        return new ProvidedObject();
    }
}
