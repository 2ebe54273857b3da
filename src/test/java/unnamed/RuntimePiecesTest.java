/*
 * Exercises several small runtime adapters against the library types they plug into. These are a
 * resource scope's finalizers run through an adapter, an exception handler and a context element
 * checked through CoroutineContext operations, a continuation factory, a pool initializer's
 * read-only view and a delegating indication node factory. The last test reads Kotlin metadata of
 * compiled classes with the reflection metadata reader. It compares the function names of each
 * package fragment with what ServiceProviderLookup returns for the cached PackageOwner. The
 * helpers read, lookup and functionNames reduce both sides to lists of name lists, so assertEquals
 * can compare them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import arrow.fx.coroutines.ExitCase;
import arrow.fx.coroutines.ResourceScopeImpl;
import kotlin.Metadata;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.jvm.internal.impl.km.KmFunction;
import kotlin.reflect.jvm.internal.impl.km.KmPackage;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata.FileFacade;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata.MultiFileClassFacade;
import kotlin.reflect.jvm.internal.impl.km.jvm.KotlinClassMetadata.MultiFileClassPart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;
import org.junit.jupiter.api.Test;

class RuntimePiecesTest {
    /** FL-4: cancelAll runs every finalizer of the scope, last installed first, with the exit case. */
    @Test
    void fl4FinalizersRunWithExitCase() throws InterruptedException {
        ResourceScopeImpl scope = new ResourceScopeImpl();
        List<String> seen = new ArrayList<>();
        // Two finalizers are registered in this order. Each records its label and the exit case's
        // string form, and returns Unit because the suspend-lambda signature needs a value when
        // written in Java.
        scope.onRelease((exitCase, continuation) -> { seen.add("first " + exitCase); return Unit.INSTANCE; });
        scope.onRelease((exitCase, continuation) -> { seen.add("second " + exitCase); return Unit.INSTANCE; });
        CancelAllAdapter adapter = new CancelAllAdapter(scope);
        // invoke takes a continuation, so it is called inside runBlocking, which supplies one to
        // Java code.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (coroutineScope, continuation) -> adapter.invoke(ExitCase.Completed.INSTANCE, continuation));
        // The expected order is the reverse of registration, and both entries carry Completed.
        assertEquals(List.of("second ExitCase.Completed", "first ExitCase.Completed"), seen);
        // A first argument that is not an exit case fails with ClassCastException, even though a
        // null continuation is passed alongside it.
        assertThrows(ClassCastException.class, () -> adapter.invoke("not an exit case", null));
    }

    /** FL-9: the small pieces as written. */
    @Test
    void fl9SmallRuntimePieces() {
        EmptyExceptionHandler handler = new EmptyExceptionHandler();
        // The handler answers with the library's CoroutineExceptionHandler key, so after it is
        // added to a context it can be found by that key.
        assertSame(CoroutineExceptionHandler.Key, handler.getKey());
        CoroutineContext withHandler = new CoroutineName("n").plus(handler);
        assertSame(handler, withHandler.get(CoroutineExceptionHandler.Key));
        // The exception is passed together with a context that holds the handler, and the call
        // only has to return without throwing.
        handler.handleException(withHandler, new IllegalStateException("dropped"));

        // A minimal Waiter with a fixed toString, so the wrapper's string can be checked exactly.
        Waiter waiter = new Waiter() {
            @Override
            public void invokeOnCancellation(Segment segment, int index) {
            }

            @Override
            public String toString() {
                return "W";
            }
        };
        // The wrapper's toString embeds the waiter's own string inside WaiterEB(...).
        assertEquals("WaiterEB(W)", new WaiterWrapper(waiter).toString());

        ContextElement element = new ContextElement();
        // As a single-element context, get with its own key returns the element itself. minusKey
        // with its own key leaves the empty context, and with any other key leaves the element
        // unchanged.
        assertSame(element, element.get(ContextEntry.KEY));
        assertSame(EmptyCoroutineContext.INSTANCE, element.minusKey(ContextEntry.KEY));
        assertSame(element, element.minusKey(CoroutineName.Key));
        CoroutineContext both = element.plus(new CoroutineName("n"));
        assertSame(element, both.get(ContextEntry.KEY));
        ContextElement other = new ContextElement();
        // A second element under the same key replaces the first one in the combined context.
        assertSame(other, both.plus(other).get(ContextEntry.KEY));
        // fold visits the lone element once, so the accumulator gains exactly one suffix.
        assertEquals("init+ContextElement", element.fold("init", (acc, e) -> acc + "+" + e.getClass().getSimpleName()));

        List<Object> resumed = new ArrayList<>();
        // The caller records every result it is resumed with, so the test can see what the created
        // task hands on.
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
        CoroutineFactory factory = new CoroutineFactory();
        // The result is cast to a raw Continuation so that resumeWith can be called with a plain
        // Integer. Its context is the CoroutineName passed to create.
        Continuation task = (Continuation) factory.create(new CoroutineName("task"), caller);
        // Each create call builds a new continuation instead of returning a shared one.
        assertNotSame(task, factory.create(new CoroutineName("task"), caller));
        assertEquals("task", ((CoroutineName) task.getContext().get(CoroutineName.Key)).getName());
        // Resuming the task with 7 passes the same value on to the caller unchanged.
        task.resumeWith(7);
        assertEquals(List.of(7), resumed);

        ArrayList<Object> entries = new ArrayList<>(List.of("a"));
        // The pool wraps a mutable list. The initializer's result equals the list's contents but
        // is a read-only view, so clear throws.
        ScheduledPool pool = new ScheduledPool(new PoolConfig(), entries);
        List<?> view = (List<?>) new PoolInitializer(pool).invoke();
        assertEquals(entries, view);
        assertThrows(UnsupportedOperationException.class, () -> view.clear());

        IllegalStateException cause = new IllegalStateException();
        Object failure = new FailureResult(cause);
        // FailureResult is checked to implement both the result and the outcome interfaces.
        assertTrue(failure instanceof FallibleResult && failure instanceof FallibleOutcome);
    }

    /** FL-9: factories wrapping equal delegates are equal; each node delegates to a fresh node of the delegate. */
    @Test
    void fl9DelegatingFlowFactory() {
        // Collects every interaction source the delegate is asked to build a node for.
        List<InteractionSource> given = new ArrayList<>();
        IndicationNodeFactory delegate = new IndicationNodeFactory() {
            @Override
            public DelegatableNode create(InteractionSource source) {
                given.add(source);
                return new Modifier.Node() {
                };
            }
        };
        DelegatingFlowFactory factory = new DelegatingFlowFactory(delegate);
        // Equality and hashCode follow the wrapped delegate. Two wrappers around one delegate are
        // equal and hash like the delegate, while a wrapper around a wrapper is not equal to a
        // direct wrapper.
        assertEquals(factory, new DelegatingFlowFactory(delegate));
        assertEquals(delegate.hashCode(), factory.hashCode());
        assertTrue(!factory.equals(new DelegatingFlowFactory(new DelegatingFlowFactory(delegate))));
        InteractionSource source = InteractionSourceKt.MutableInteractionSource();
        // Every create call reaches the delegate and yields a new node. The source handed on
        // exposes the same interactions flow as the one given.
        DelegatableNode first = factory.create(source);
        assertNotSame(first, factory.create(source));
        assertEquals(2, given.size());
        assertSame(source.getInteractions(), given.get(0).getInteractions());
    }

    /** FL-9: a class's package metadata, compared with kotlin-reflect's metadata reader on the same class. */
    @Test
    void fl9ServiceProviderLookup() throws Exception {
        // DpMath's metadata is a single-file facade holding one package, so the lookup must return
        // a one-element list with the same function names.
        assertEquals(functionNames(List.of(((FileFacade) read(DpMath.class)).getKmPackage())), lookup(DpMath.class));
        List<KmPackage> parts = new ArrayList<>();
        // LookupSample's metadata is a multi-file facade. It lists its part classes by internal
        // name with slashes, which are turned into binary names so each part can be loaded and its
        // package read.
        for (String name : ((MultiFileClassFacade) read(LookupSample.class)).getPartClassNames()) {
            parts.add(((MultiFileClassPart) read(Class.forName(name.replace('/', '.')))).getKmPackage());
        }
        assertEquals(2, parts.size());
        assertEquals(functionNames(parts), lookup(LookupSample.class));
        // For SemanticVersion the lookup yields no packages at all.
        assertEquals(List.of(), lookup(SemanticVersion.class));
    }

    private static KotlinClassMetadata read(Class<?> type) {
        // readLenient parses the class's kotlin.Metadata annotation into the typed metadata kinds
        // that the callers cast to.
        return KotlinClassMetadata.Companion.readLenient(type.getAnnotation(Metadata.class));
    }

    @SuppressWarnings("unchecked")
    private static List<List<String>> lookup(Class<?> type) {
        // The owner comes from PackageOwner's cache. The lookup takes the value of the owner's
        // data together with the owner itself, and invoke returns an untyped object, hence the
        // unchecked cast.
        PackageOwner owner = PackageOwner.CACHE.get(type);
        return functionNames((List<KmPackage>) new ServiceProviderLookup(owner.data.getValue(), owner).invoke());
    }

    private static List<List<String>> functionNames(List<KmPackage> packages) {
        // Reduces each package to the ordered names of its functions, so the results compare
        // structurally.
        return packages.stream().map(p -> p.getFunctions().stream().map(KmFunction::getName).toList()).toList();
    }
}
