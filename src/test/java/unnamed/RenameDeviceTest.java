/*
 * Drives the device-renaming presenter through a real Compose Recomposer without UI nodes, and
 * separately checks the presenter and component factories. Harness runs the recomposer and
 * composition on one executor thread. The test thread sends events through the state's eventSink,
 * then await pumps snapshot notifications and frames until the published NameChangeUiState
 * matches. DeviceNameRepository and the global Analytics event list are read directly to confirm
 * saves and logging. ui3Factories uses no composition: it calls each factory's create with a
 * matching and a non-matching key.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.jupiter.api.Test;

class RenameDeviceTest {
    /** A composition with no nodes, run by a recomposer on one thread; frames are sent by await. */
    private static final class Harness {
        /**
         * All composition work, including setContent and dispose, goes through this one thread, so
         * the composition is only touched from it.
         */
        final ExecutorService thread = Executors.newSingleThreadExecutor();
        /**
         * No awaiter callback is given, so frames arrive only when await calls sendFrame and
         * recomposition happens at those points.
         */
        final BroadcastFrameClock clock = new BroadcastFrameClock(null);
        final Recomposer recomposer;
        /**
         * Written on the executor thread during composition and read on the test thread, hence the
         * atomic reference.
         */
        final AtomicReference<NameChangeUiState> state = new AtomicReference<>();
        Composition composition;

        Harness(Presenter presenter) throws Exception {
            // Recomposer needs a MonotonicFrameClock in its context. Adding the clock to the
            // executor's dispatcher gives it both.
            CoroutineContext context = ExecutorsKt.from(thread).plus(clock);
            recomposer = new Recomposer(context);
            // The recompose loop runs as a coroutine on the same thread, waiting on the clock and
            // applying changes after each frame.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> recomposer.runRecomposeAndApplyChanges(continuation));
            // Blocking on get ensures the composition exists and its first pass has run before the
            // constructor returns.
            thread.submit(() -> {
                // A no-op applier on a Unit root: the presenter emits no nodes, so insert, remove
                // and move have nothing to do.
                composition = CompositionKt.Composition(new AbstractApplier<Object>(Unit.INSTANCE) {
                    public void insertTopDown(int index, Object instance) {
                    }

                    public void insertBottomUp(int index, Object instance) {
                    }

                    public void remove(int index, int count) {
                    }

                    public void move(int from, int to, int count) {
                    }

                    protected void onClear() {
                    }
                }, recomposer);
                // The presenter runs inside a restart group, as a composable caller would run it.
                List<Function2<Composer, Integer, Unit>> content = new ArrayList<>();
                // The list lets the lambda refer to itself, which a Java lambda cannot do by name.
                // updateScope needs this same lambda to re-run the group on invalidation.
                content.add((composer, changed) -> {
                    composer.startRestartGroup(1);
                    // Each run publishes the latest state, so the test thread sees what the last
                    // recomposition produced.
                    state.set((NameChangeUiState) presenter.present(composer, 0));
                    // endRestartGroup returns a scope only when the group read observable state.
                    // Registering it is what lets a state change re-run this block on the next
                    // frame.
                    ScopeUpdateScope update = composer.endRestartGroup();
                    if (update != null) {
                        update.updateScope(content.get(0));
                    }
                    return Unit.INSTANCE;
                });
                composition.setContent(content.get(0));
            }).get();
        }

        /**
         * Runs up to 250 rounds of flushing snapshot changes and sending a frame, with 20 ms
         * sleeps, so at least about 5 seconds pass before failing. The flush is needed because
         * eventSink writes from the test thread reach the recomposer only once apply notifications
         * are sent.
         */
        NameChangeUiState await(Predicate<NameChangeUiState> condition) throws Exception {
            for (int i = 0; i < 250; i++) {
                thread.submit(() -> {
                    Snapshot.Companion.sendApplyNotifications();
                    clock.sendFrame(System.nanoTime());
                }).get();
                if (state.get() != null && condition.test(state.get())) {
                    return state.get();
                }
                Thread.sleep(20);
            }
            throw new AssertionError("state never matched: " + state.get());
        }

        /**
         * Disposes on the composition's thread before cancelling the recomposer, then stops the
         * thread. shutdownNow does not wait for queued tasks.
         */
        void close() throws Exception {
            thread.submit(() -> composition.dispose()).get();
            recomposer.cancel();
            thread.shutdownNow();
        }
    }

    /**
     * Analytics.INSTANCE.events is shared across tests, so counts are compared against a baseline
     * rather than as absolute values. Each event is a list whose index 1 is the action, as in
     * ["settings", "changed_name_to_suggestion", "Studio"].
     */
    private static long logged(String action) {
        return Analytics.INSTANCE.events.stream().filter(event -> event.get(1).equals(action)).count();
    }

    /** UI-1: the presenter shows the stored name; typed and picked names are stored and shown; back pops. */
    @Test
    void ui1RenamePresenter() throws Exception {
        DeviceNameRepository store = new DeviceNameRepository("Desk", List.of(new NameSuggestion("Studio")));
        AtomicInteger pops = new AtomicInteger();
        // The anonymous PresenterScope adds nothing. The pop callback counts back navigations.
        Harness harness = new Harness(new NameChangeSettings(new PresenterScope() {
        }, store, pops::incrementAndGet));
        try {
            // Waits until both the stored name and the suggestions have appeared in one state.
            NameChangeUiState state = harness.await(s -> "Desk".equals(s.getName()) && !s.getSuggestions().isEmpty());
            assertEquals(List.of(new NameSuggestion("Studio")), state.getSuggestions());

            long namedBefore = logged("changed_name");
            // Both names are sent before any frame runs, so the presenter handles them back to
            // back.
            state.getEventSink().invoke(new NameTyped("Kitchen"));
            state.getEventSink().invoke(new NameTyped("Kitchen 2"));
            state = harness.await(s -> "Kitchen 2".equals(s.getName()));
            // Only the last typed name is left in the store.
            assertEquals(new DeviceName("Kitchen 2"), store.getDeviceName().getValue());
            // Two saves within the throttle's 5 s are logged once.
            assertEquals(namedBefore + 1, logged("changed_name"));

            // A picked suggestion is stored like a typed name, and is logged with its own action
            // and the suggestion text.
            state.getEventSink().invoke(new SuggestionPicked(new NameSuggestion("Studio")));
            state = harness.await(s -> "Studio".equals(s.getName()));
            assertEquals(new DeviceName("Studio"), store.getDeviceName().getValue());
            assertTrue(Analytics.INSTANCE.events.contains(List.of("settings", "changed_name_to_suggestion", "Studio")));

            // An empty name is stored as given, like any other.
            state.getEventSink().invoke(new NameTyped(""));
            state = harness.await(s -> "".equals(s.getName()));

            state.getEventSink().invoke(BackPressed.INSTANCE);
            // Checked without await: the pop callback runs during invoke itself.
            assertEquals(1, pops.get());
        } finally {
            harness.close();
        }
    }

    /** UI-3: each factory makes its presenter or component for its key, and nothing for another. */
    @Test
    void ui3Factories() {
        // Counts how many times the dependency supplier is invoked.
        AtomicInteger provided = new AtomicInteger();
        ScreenDependency dependency = new ScreenDependency() {
        };
        BackStack backStack = () -> {
        };
        ProviderFactory presenters = new ProviderFactory(new ProviderFactoryConfig(new ProviderFactoryConfig.Holder(() -> {
            provided.incrementAndGet();
            return dependency;
        })));
        // create takes the key, the back stack and a third argument, passed as null here. For
        // DependencyScreen it returns a DependencyPresenter holding exactly these objects.
        DependencyPresenter presenter = assertInstanceOf(DependencyPresenter.class, presenters.create(DependencyScreen.INSTANCE, backStack, null));
        assertSame(dependency, presenter.dependency);
        assertSame(backStack, presenter.backStack);
        // An unknown Screen yields null rather than an exception.
        assertNull(presenters.create(new Screen() {
        }, backStack, null));
        // One supplier call across both creates: the non-matching key never reaches the supplier.
        assertEquals(1, provided.get());

        Inputs inputs = new Inputs() {
        };
        // Inputs come from a supplier returning one shared object. State comes from a supplier
        // that makes a new object on each call.
        ComponentProvider components = new ComponentProvider(new ComponentSource(new ComponentFactories(() -> inputs, () -> new State() {
        })));
        Scope scope = new Scope(new ScopeConfig("test"), EmptyCoroutineContext.INSTANCE);
        ComponentImpl component = assertInstanceOf(ComponentImpl.class, components.create(ComponentKeys.KEY, scope, null));
        assertSame(inputs, component.inputs);
        assertSame(scope, component.scope);
        // Each create gets a fresh state, so two components never share one.
        assertNotSame(component.state, ((ComponentImpl) components.create(ComponentKeys.KEY, scope, null)).state);
        assertNull(components.create(new Key() {
        }, scope, null));

        // ObjectFactory makes a new object on each call.
        assertNotSame(ObjectFactory.INSTANCE.invoke(), ObjectFactory.INSTANCE.invoke());
        Configuration configuration = new Configuration() {
        };
        // StateSupplier wraps the supplied configuration in an ObservableJson holding that same
        // object.
        assertSame(configuration, ((ObservableJson) new StateSupplier(() -> configuration).invoke()).configuration);
        ClientBase client = new ClientBase() {
        };
        // SupplierAdapter wraps the supplied client in a SharedClient holding that same object.
        assertSame(client, ((SharedClient) new SupplierAdapter(() -> client).invoke()).client);
    }
}
