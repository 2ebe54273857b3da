package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements ContextEntry {
    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        return ElementDefaults.get(this, key);
    }

    /**
     * fold applies the operation once, with this as the only element. get, minusKey and plus defer
     * to shared defaults.
     */
    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextDefaults.plus(this, context);
    }
}
