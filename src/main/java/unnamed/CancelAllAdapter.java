/*
 * Wraps a ResourceScopeImpl so its cancelAll can be called through the untyped Function2
 * interface. The two untyped arguments are cast back to their real types before the call.
 */
package unnamed;

import arrow.fx.coroutines.ExitCase;
import arrow.fx.coroutines.ResourceScopeImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes ResourceScopeImpl.cancelAll as a two-argument function so it can be passed where a
 * Function2 is expected.
 */
public final class CancelAllAdapter extends FunctionReferenceImpl implements Function2 {
    public CancelAllAdapter(final ResourceScopeImpl handler) {
        // Arity 2, the owner class, the name and the JVM signature identify the referenced method.
        // The handler becomes the bound receiver that invoke casts back.
        super(2, handler, ResourceScopeImpl.class, "cancelAll", "cancelAll(Larrow/fx/coroutines/ExitCase;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // An argument of the wrong type fails here with ClassCastException before cancelAll is
        // reached.
        final ExitCase exitCase = (ExitCase)first;
        final Continuation continuation = (Continuation)second;
        return ((ResourceScopeImpl) receiver).cancelAll(exitCase, continuation);
    }
}
