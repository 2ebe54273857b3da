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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DesktopStateTest {
    /** CUI-5: a float written in a snapshot is seen there, and outside only once the snapshot is applied. */
    @Test
    fun cui5SnapshotFloatState() {
        val state = SnapshotMutableFloatState(1.5f)
        val snapshot = Snapshot.takeMutableSnapshot()
        snapshot.enter { state.floatValue = 2f; assertEquals(2f, state.floatValue) }
        assertEquals(1.5f, state.floatValue)
        snapshot.apply().check()
        snapshot.dispose()
        assertEquals(2f, state.value)
        assertTrue(state.toString().startsWith("MutableFloatState(value=2.0)@"))
        var writes = 0
        Snapshot.observe(writeObserver = { writes++ }) { state.floatValue = 2f; state.floatValue = 3f }
        assertEquals(1, writes)
        val record = TimedNode(5, "v")
        assertSame("v", (record.create(123) as TimedNode).value)
        val entry = StampedEntry(1, object : RecordValue {}).apply { revision = 3 }
        assertEquals(0, (entry.create(9) as StampedEntry).revision)
        assertEquals(3, StampedEntry(2, null).apply { assign(entry) }.revision)
        assertEquals(7, IntegerValue { 7 }.value)
    }

    /** CUI-6: colour conversion between RGB spaces agrees with Compose's, and sRGB goes to linear and back. */
    @Test
    fun cui6ColorConversion() {
        val srgb = RgbSpace(ColorSpaces.Srgb)
        val linear = RgbSpace(ColorSpaces.LinearSrgb)
        val p3 = RgbSpace(ColorSpaces.DisplayP3)
        val color = Color(0.8f, 0.4f, 0.2f, 0.5f)
        for ((to, space) in listOf(linear to ColorSpaces.LinearSrgb, p3 to ColorSpaces.DisplayP3, RgbSpace(ColorSpaces.ProPhotoRgb) to ColorSpaces.ProPhotoRgb)) {
            val converted = Color(ColorTransform(srgb, to).transform(color.value.toLong()).toULong())
            val expected = color.convert(space)
            for ((a, b) in listOf(converted.red to expected.red, converted.green to expected.green, converted.blue to expected.blue, converted.alpha to expected.alpha)) {
                assertEquals(b, a, 2e-3f)
            }
            assertSame(space as Rgb, ColorTransform(srgb, to).destination.space)
        }
        val linearValue = ColorTransform(srgb, linear).transform(color.value.toLong())
        val back = Color(ColorTransform(linear, srgb).transform(linearValue).toULong())
        assertEquals(color.red, back.red, 2e-3f)
        assertEquals(color.blue, back.blue, 2e-3f)
    }

    /** CUI-7: rect-change callbacks fire once per newer time; dispose callbacks end their listener or save state. */
    @Test
    fun cui7CallbacksAndDisposables() {
        val fired = mutableListOf<Long>()
        val entry = object : DrawCallbackNode(1, 16) {
            override fun dispatchDraw(startTime: Long, frameInterval: Long, start: Long, end: Long, matrix: FloatArray?) {
                fired += listOf(startTime, frameInterval, start, end)
            }
        }
        val builder = VertexBuilder()
        for (time in listOf(5L, 5L, 6L, 4L)) builder.updateSegment(entry, 10, 20, null, time)
        assertEquals(listOf(1L, 16L, 10L, 20L, 1L, 16L, 10L, 20L), fired)
        assertEquals(6, entry.lastDispatch)

        val source = MutableInteractionSource()
        val received = mutableListOf<Interaction>()
        val handler = object : EventHandler {
            override val interactions = source.interactions
            override suspend fun handle(event: Interaction): Any = source.emit(event)
            override fun accepts(event: Interaction) = source.tryEmit(event).also { received += event }
        }
        val listener = Listener()
        val state = mutableStateOf<Any?>(listener)
        val disposable = ListenerDisposable(state, handler)
        disposable.dispose()
        disposable.dispose()
        assertSame(listener, (received.single() as DisposeEvent).listener)
        assertNull(state.value)

        val registry = Registry()
        val child = SaveableStateRegistry(null) { true }
        child.registerProvider("a") { 1 }
        registry.lookup["k"] = child
        MapEntryDisposable(registry, "k", child).dispose()
        assertEquals(mapOf("a" to listOf(1)), registry.entries["k"])
        MapEntryDisposable(registry, "k", SaveableStateRegistry(null) { true }).dispose()
        assertEquals(1, registry.entries.size)
        registry.lookup["e"] = SaveableStateRegistry(null) { true }.also { MapEntryDisposable(registry, "e", it).dispose() }
        assertFalse(registry.entries.containsKey("e"))
    }

    /** CUI-8: any lifecycle observer gets its events through the adapter. */
    @Test
    fun cui8LifecycleObserverAdapter() {
        val owner = object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        }
        val calls = mutableListOf<String>()
        val default = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) { calls += "start" }
        }
        LifecycleObserverAdapter(default, Lifecycle.State.CREATED).observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        val events = LifecycleEventObserver { _, event -> calls += event.name }
        val adapter = LifecycleObserverAdapter(events, Lifecycle.State.STARTED)
        assertSame(events, adapter.observer)
        assertEquals(Lifecycle.State.STARTED, adapter.state)
        ReflectiveObserver(calls).let { LifecycleObserverAdapter(it, Lifecycle.State.INITIALIZED).observer.onStateChanged(owner, Lifecycle.Event.ON_RESUME) }
        assertEquals(listOf("start", "resume", "any ON_RESUME"), calls)
    }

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
        assertSame(items[4], accessor.b(ItemKey(ResolvedIndex(-1))))
        assertEquals(20, accessor.a(ItemKey(ResolvedIndex(2))))
        assertEquals(0, accessor.a(ItemKey(ResolvedIndex(-5))))

        assertEquals("BackClickHandlerInfo(compositeKey=42)", BackClickHandlerInfo(42).toString())
        assertEquals(BackClickHandlerInfo(42), BackClickHandlerInfo(42))
        assertNotEquals(BackClickHandlerInfo(42), BackClickHandlerInfo(43))
        assertEquals("Sizes(symbol=8.0.dp, gap=8.0.dp, barWidth=0.8)", BarSizes().toString())
        assertEquals(BarSizes(), BarSizes())
        assertEquals((31 * (31 * 8f.hashCode() + 8f.hashCode())) + 0.8f.hashCode(), BarSizes().hashCode())
        assertEquals(CharKey('a'), CharKey('a'))
        assertEquals('a', CharKey('a').getValue())
        assertNotEquals(CharKey('a'), CharKey('b'))
        assertEquals(3, SlotTable(3, Dispatchers.Default).slots.size)
        for ((a, b) in listOf(3 to -4, 1 to -1, Int.MIN_VALUE to Int.MAX_VALUE)) {
            val pair = IntIntPair(a, b)
            assertEquals(pair.packedValue, IntPair.pack(a, b))
            assertEquals(pair.toString(), IntPair(pair.packedValue).toString())
            assertEquals(pair.hashCode(), IntPair(pair.packedValue).hashCode())
        }
        assertEquals(SizedValue(2.5f), SizedValue(2.5f))
        assertEquals(SizedValue(2.5f).hashCode(), SizedValue(2.5f).hashCode())
        assertSame(LinearEasing, SizedValue(2.5f).easing)
        assertNotEquals(SizedValue(2.5f), SizedValue(2.5f).apply { easing = FastOutSlowInEasing })

        val composite = CompositeArray(arrayListOf<Any>(CompositeArray(arrayListOf<Any>())))
        assertEquals("Composite(items=[Composite(items=[])])", composite.toString())
        assertEquals(composite, CompositeArray(arrayListOf<Any>(CompositeArray(arrayListOf<Any>()))))
        val json = Json.encodeToString(CompositeArray.Companion.serializer(), composite)
        assertEquals(composite, Json.decodeFromString(CompositeArray.Companion.serializer(), json))
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(CompositeArray.Companion.serializer(), "{}") }
    }
}
