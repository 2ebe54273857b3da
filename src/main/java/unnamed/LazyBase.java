package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * A state built by a function on first use, bound to a coroutine scope.
 */
public abstract class LazyBase {
    public final Lazy state;
    public final CoroutineScope scope;

    protected LazyBase(Function0 function, CoroutineScope scope) {
        this.state = LazyKt.lazy(function);
        this.scope = scope;
    }
}
