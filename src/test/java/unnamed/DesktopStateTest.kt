/*
 * Checks state and model classes: SnapshotMutableFloatState isolation under Compose snapshots,
 * ColorTransform against Compose's colour conversion, and once-per-time draw callbacks. It also
 * covers disposables that emit a dispose event or save registry state, and how
 * LifecycleObserverAdapter delivers events to each observer kind. Small models are checked for
 * equality, text and serialization. The two adapter classes after the test class follow the
 * lifecycle library's naming for generated adapters of the nested Started and Resumed interfaces,
 * so BothObserver is served through them.
 */
package unnamed

import androidx.collection.IntIntPair
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MethodCallsLogger
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class DesktopStateTest {
    /** CUI-5: a float written in a snapshot is seen there, and outside only once the snapshot is applied. */
    @Test
    fun cui5SnapshotFloatState() {
        val state = SnapshotMutableFloatState(1.5f)
        val snapshot = Snapshot.takeMutableSnapshot()
        // Inside the entered snapshot the write is visible at once.
        snapshot.enter { state.floatValue = 2f; assertEquals(2f, state.floatValue) }
        assertEquals(1.5f, state.floatValue)
        // check throws if applying the snapshot failed.
        snapshot.apply().check()
        snapshot.dispose()
        assertEquals(2f, state.value)
        assertTrue(state.toString().startsWith("MutableFloatState(value=2.0)@"))
        var writes = 0
        // Two writes in one observed block give a single write notification.
        Snapshot.observe(writeObserver = { writes++ }) { state.floatValue = 2f; state.floatValue = 3f }
        assertEquals(1, writes)
        // create carries the same value instance into the new record.
        assertSame("v", (ValueStateRecord(5, "v").create(123) as ValueStateRecord).value)
        val entry = StampedEntry(1, object : RecordValue {}).apply { revision = 3 }
        // create starts the new entry at revision 0, while assign copies revision 3 from the
        // source.
        assertEquals(listOf(0, 3), listOf((entry.create(9) as StampedEntry).revision, StampedEntry(2, null).apply { assign(entry) }.revision))
        // value reads the lambda's result.
        assertEquals(7, IntegerValue { 7 }.value)
    }

    /** CUI-6: colour conversion between RGB spaces agrees with Compose's, and sRGB goes to linear and back. */
    @Test
    fun cui6ColorConversion() {
        val srgb = RgbSpace(ColorSpaces.Srgb)
        val color = Color(0.8f, 0.4f, 0.2f, 0.5f)
        // Decodes the packed long as a Color and allows 2e-3 per channel, alpha included.
        fun assertClose(expected: Color, actual: Long) = Color(actual.toULong()).let {
            for ((e, a) in listOf(expected.red to it.red, expected.green to it.green, expected.blue to it.blue, expected.alpha to it.alpha)) assertEquals(e, a, 2e-3f)
        }
        for (space in listOf(ColorSpaces.LinearSrgb, ColorSpaces.DisplayP3, ColorSpaces.ProPhotoRgb)) {
            val transform = ColorTransform(srgb, RgbSpace(space as Rgb))
            // Each forward transform must match Compose's convert for the same space.
            assertClose(color.convert(space), transform.transform(color.value.toLong()))
            assertSame(srgb, transform.source)
            // Converting back to sRGB must give the starting colour within tolerance.
            assertClose(color, ColorTransform(transform.destination, srgb).transform(transform.transform(color.value.toLong())))
        }
    }

    /** CUI-7: rect-change callbacks fire once per newer time; dispose callbacks end their listener or save state. */
    @Test
    fun cui7CallbacksAndDisposables() {
        val fired = mutableListOf<Long>()
        // The 1 and 16 given here come back as startTime and frameInterval.
        val entry = object : DrawCallbackNode(1, 16) {
            override fun dispatchDraw(startTime: Long, frameInterval: Long, start: Long, end: Long, matrix: FloatArray?) {
                fired += listOf(startTime, frameInterval, start, end)
            }
        }
        // Times 5, 5, 6, 4: the repeated 5 and the older 4 are skipped, so only two dispatches
        // happen.
        for (time in listOf(5L, 5L, 6L, 4L)) VertexBuilder().updateSegment(entry, 10, 20, null, time)
        assertEquals(listOf(1L, 16L, 10L, 20L) + listOf(1L, 16L, 10L, 20L), fired)

        val source = MutableInteractionSource()
        val received = mutableListOf<Interaction>()
        val handler = object : EventHandler {
            override val interactions = source.interactions
            override suspend fun emit(event: Interaction): Any = source.emit(event)
            // Records each event as tryEmit forwards it.
            override fun tryEmit(event: Interaction) = source.tryEmit(event).also { received += event }
        }
        val listener = Listener()
        val state = mutableStateOf<Any?>(listener)
        // A second dispose emits nothing more: one DisposeEvent carries the listener, and the
        // state is cleared.
        ListenerDisposable(state, handler).run { dispose(); dispose() }
        assertSame(listener, (received.single() as DisposeEvent).listener)
        assertNull(state.value)

        val registry = Registry()
        // canBeSaved returns true for everything, so the registered value is saved.
        val child = SaveableStateRegistry(null) { true }
        child.registerProvider("a") { 1 }
        registry.lookup["k"] = child
        // The holder is still the one under k, so its saved map is stored under k.
        MapEntryDisposable(registry, "k", child).dispose()
        assertEquals(mapOf("a" to listOf(1)), registry.entries["k"])
        // A holder no longer in the lookup changes nothing; one with nothing to save drops what was kept.
        MapEntryDisposable(registry, "k", SaveableStateRegistry(null) { true }).dispose()
        // also runs before the assignment, so during dispose the lookup still holds child and the
        // stored entry stays.
        registry.lookup["k"] = SaveableStateRegistry(null) { true }.also { MapEntryDisposable(registry, "k", it).dispose() }
        assertEquals(mapOf("a" to listOf(1)), registry.entries["k"])
        // This holder is now current and has nothing registered, so disposing it removes k.
        MapEntryDisposable(registry, "k", registry.lookup["k"] as SaveableStateRegistry).dispose()
        assertTrue(registry.entries.isEmpty())
    }

    /** CUI-8: any lifecycle observer gets its events through the adapter. */
    @Test
    fun cui8LifecycleObserverAdapter() {
        val owner = object : LifecycleOwner {
            // The getter throws, so the test fails if dispatch reads the owner's lifecycle.
            override val lifecycle get() = throw UnsupportedOperationException()
        }
        val calls = mutableListOf<String>()
        // A DefaultLifecycleObserver is wrapped so that ON_START reaches onStart.
        LifecycleObserverAdapter(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) { calls += "start" }
        }, Lifecycle.State.CREATED).observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        val events = LifecycleEventObserver { _, event -> calls += event.name }
        val adapter = LifecycleObserverAdapter(events, Lifecycle.State.STARTED)
        // A LifecycleEventObserver is kept as is, and the state is stored unchanged.
        assertSame(events, adapter.observer)
        assertEquals(Lifecycle.State.STARTED, adapter.state)
        // The annotated observer gets ON_RESUME in resumed and then in the ON_ANY method with the
        // event.
        ReflectiveObserver(calls).let { LifecycleObserverAdapter(it, Lifecycle.State.INITIALIZED).observer.onStateChanged(owner, Lifecycle.Event.ON_RESUME) }
        assertEquals(listOf("start", "resume", "any ON_RESUME"), calls)
        // An observer whose two observer interfaces have generated adapters is served by both.
        LifecycleObserverAdapter(BothObserver(calls), Lifecycle.State.INITIALIZED).observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        // drop(3) skips the earlier entries; Started runs before Resumed, and each records the
        // event once.
        assertEquals(listOf("Started ON_STOP", "Resumed ON_STOP"), calls.drop(3))
    }

    interface Started : androidx.lifecycle.LifecycleObserver {
        val calls: MutableList<String>
    }

    interface Resumed : androidx.lifecycle.LifecycleObserver {
        val calls: MutableList<String>
    }

    class BothObserver(override val calls: MutableList<String>) : Started, Resumed

    /**
     * OnLifecycleEvent is deprecated; the warning is silenced.
     */
    @Suppress("DEPRECATION")
    class ReflectiveObserver(private val calls: MutableList<String>) : androidx.lifecycle.LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resumed() { calls += "resume" }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun any(owner: LifecycleOwner, event: Lifecycle.Event) { calls += "any ${event.name}" }
    }

    /** CUI-10: small models: list accessor (negative index from the end), keys, sizes, pairs, composites. */
    @Test
    fun cui10SmallModels() {
        val items = List(5) { object : ListItem {} }
        val list = object : IndexedList {
            override fun size() = 5
            override fun itemAt(index: Int) = items[index]
            override fun valueAt(index: Int) = index * 10
        }
        val accessor = ListItemAccessor(list)
        // Index -1 resolves to the last item, index 4.
        assertSame(items[4], accessor.itemAt(ItemKey(ResolvedIndex(-1))))
        // Index 2 gives 2 × 10 = 20; -5 from the end is index 0, giving 0.
        assertEquals(listOf(20, 0), listOf(accessor.valueAt(ItemKey(ResolvedIndex(2))), accessor.valueAt(ItemKey(ResolvedIndex(-5)))))

        assertEquals("BackClickHandlerInfo(compositeKey=42)", BackClickHandlerInfo(42).toString())
        assertEquals("Sizes(symbol=8.0.dp, gap=8.0.dp, barWidth=0.8)", BarSizes().toString())
        // Equal constructor values compare equal, but changing a SizedValue's easing breaks
        // equality.
        assertEquals(listOf(true, false, true, false, true, true, false), listOf(BackClickHandlerInfo(42) == BackClickHandlerInfo(42),
            BackClickHandlerInfo(42) == BackClickHandlerInfo(43), CharKey('a') == CharKey('a'), CharKey('a') == CharKey('b'),
            BarSizes() == BarSizes(), SizedValue(2.5f) == SizedValue(2.5f), SizedValue(2.5f) == SizedValue(2.5f).apply { easing = FastOutSlowInEasing }))
        assertEquals('a', CharKey('a').getValue())
        assertSame(LinearEasing, SizedValue(2.5f).easing)
        // The slot count comes from the first argument.
        assertEquals(3, SlotTable(3, Dispatchers.Default).slots.size)
        // Pairs include both signs and both extremes, so packing must keep each half's sign.
        for ((a, b) in listOf(3 to -4, 1 to -1, Int.MIN_VALUE to Int.MAX_VALUE)) {
            val pair = IntIntPair(a, b)
            // IntPair's packed value, text and hash must all match androidx IntIntPair's.
            assertEquals(listOf(pair.packedValue, pair.toString(), pair.hashCode()), IntPair(IntPair.pack(a, b)).run { listOf(packed, toString(), hashCode()) })
        }

        val composite = CompositeArray(arrayListOf<Any>(CompositeArray(arrayListOf<Any>())))
        assertEquals("Composite(items=[Composite(items=[])])", composite.toString())
        assertEquals(composite, CompositeArray(arrayListOf<Any>(CompositeArray(arrayListOf<Any>()))))
        // Round-trips through the generated kotlinx serializer and must decode to an equal value.
        val json = Json.encodeToString(CompositeArray.Companion.serializer(), composite)
        assertEquals(composite, Json.decodeFromString(CompositeArray.Companion.serializer(), json))
        // An object without its items field fails to decode.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(CompositeArray.Companion.serializer(), "{}") }
    }
}

/** What the lifecycle annotation processor generates for DesktopStateTest's observer interfaces. */
class DesktopStateTest_Started_LifecycleAdapter(private val observer: DesktopStateTest.Started) : GeneratedAdapter {
    /**
     * Calls made with onAny set are skipped, so each event is recorded once.
     */
    override fun callMethods(source: LifecycleOwner, event: Lifecycle.Event, onAny: Boolean, logger: MethodCallsLogger?) {
        if (!onAny) observer.calls += "Started ${event.name}"
    }
}

/**
 * Works like the Started adapter, but records under Resumed.
 */
class DesktopStateTest_Resumed_LifecycleAdapter(private val observer: DesktopStateTest.Resumed) : GeneratedAdapter {
    override fun callMethods(source: LifecycleOwner, event: Lifecycle.Event, onAny: Boolean, logger: MethodCallsLogger?) {
        if (!onAny) observer.calls += "Resumed ${event.name}"
    }
}
