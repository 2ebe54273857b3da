package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationHandler;
import java.time.ZoneId;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.time.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncodingException;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.internal.WriteModeKt;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import kotlinx.serialization.protobuf.ProtoBuf;
import kotlinx.serialization.SerializersKt;
import org.junit.jupiter.api.Test;

class SerializersTest {
    private static final Json JSON = Json.Default;

    private static void roundTrip(KSerializer serializer, Object value, String json) {
        assertEquals(json, JSON.encodeToString(serializer, value));
        assertEquals(value, JSON.decodeFromString(serializer, json));
    }

    /** SER-1: each sink error is written under its protobuf field number and reads back equal. */
    @Test
    void ser1SinkErrorsInProtobuf() {
        AudioTrackUnknownPayload track = new AudioTrackUnknownPayload(AudioTrackValue.INSTANCE);
        byte[] bytes = ProtoBuf.Default.encodeToByteArray(AudioTrackUnknownSerializer.INSTANCE, track);
        assertArrayEquals(new byte[] {(byte) 0xc2, 0x06, 0x00}, bytes);
        assertEquals(track, ProtoBuf.Default.decodeFromByteArray(AudioTrackUnknownSerializer.INSTANCE, bytes));

        OpusDecodingFailed opus = new OpusDecodingFailed(new OneOfValue());
        bytes = ProtoBuf.Default.encodeToByteArray(OpusDecodingFailedSerializer.INSTANCE, opus);
        assertArrayEquals(new byte[] {(byte) 0xea, 0x06, 0x00}, bytes);
        assertEquals(opus, ProtoBuf.Default.decodeFromByteArray(OpusDecodingFailedSerializer.INSTANCE, bytes));
        // Without its one field the case cannot be built.
        assertThrows(MissingFieldException.class, () -> ProtoBuf.Default.decodeFromByteArray(OpusDecodingFailedSerializer.INSTANCE, new byte[0]));
        // The cases without a field number go through the shared one-value serializer.
        roundTrip(new MicDriverDeviceIoControlErrorCompanion().serializer(), new MicDriverDeviceIoControlError(new ControlStatus("5")), "{\"value\":{\"code\":\"5\"}}");
        roundTrip(new MicDriverAlreadyRunningCompanion().serializer(), new MicDriverAlreadyRunning(EmptyValue.INSTANCE), "{\"value\":{}}");
    }

    /** SER-2: a search as JSON; a missing field throws. */
    @Test
    void ser2Search() {
        roundTrip(SearchSerializer.INSTANCE, new SearchData("abc", true), "{\"text\":\"abc\",\"isRegex\":true}");
        MissingFieldException e = assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(SearchSerializer.INSTANCE, "{\"text\":\"x\"}"));
        assertEquals(List.of("isRegex"), e.getMissingFields());
    }

    /** SER-3: a sync state round-trips through JSON. */
    @Test
    void ser3SyncState() {
        SyncState state = new SyncState(Remote.INSTANCE, List.of("a", "b"), List.of(), Instant.Companion.parse("2024-01-01T00:00:00Z"));
        roundTrip(SyncStateSerializer.INSTANCE, state, "{\"remote\":{},\"senders\":[\"a\",\"b\"],\"receivers\":[],\"lastModification\":\"2024-01-01T00:00:00Z\"}");
    }

    /** SER-4: the licence list round-trips through JSON; an entry without its url throws. */
    @Test
    void ser4Licenses() {
        Licenses licenses = new Licenses(1, List.of(new LicenseInfo("lib", "https://lib.example", LicenseType.Mit, "https://mit.example")));
        roundTrip(new LicensesCompanion().serializer(), licenses,
                "{\"libraries\":[{\"name\":\"lib\",\"url\":\"https://lib.example\",\"licenseType\":\"Mit\",\"licenseUrl\":\"https://mit.example\"}]}");
        assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(new LicensesCompanion().serializer(),
                "{\"libraries\":[{\"name\":\"lib\",\"licenseType\":\"Mit\",\"licenseUrl\":\"l\"}]}"));
    }

    /** SER-5: two payload kinds round-trip through the sealed family's serializer under their type names. */
    @Test
    void ser5PolymorphicPayloads() {
        KSerializer serializer = PolymorphicSerializers.INSTANCE.serializer();
        assertEquals("zxa", serializer.getDescriptor().getSerialName());
        roundTrip(serializer, dwa.INSTANCE, "{\"type\":\"dwa\"}");
        roundTrip(serializer, yxa.INSTANCE, "{\"type\":\"yxa\"}");
    }

    /** KR-4: a serializer's encoder calls reach the emitter, and its module is the one getModule gives. */
    @Test
    void kr4EncoderCallsReachEmitter() {
        SerializersModule module = SerializersModuleBuildersKt.EmptySerializersModule();
        List<String> calls = new ArrayList<>();
        MethodEmitter emitter = (MethodEmitter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MethodEmitter.class}, (proxy, method, args) -> {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (args == null) {
                return module;
            }
            calls.add(method.getName() + "(" + args[0] + ")");
            return null;
        });
        StringSerializer.INSTANCE.serialize(emitter, "x");
        emitter.encodeSerializableValue(BooleanSerializer.INSTANCE, true);
        assertEquals(List.of("encodeString(x)", "encodeBoolean(true)"), calls);
        assertSame(module, emitter.getSerializersModule());
    }

    /** SER-6: the write mode of a map with string keys, a list, a class and a sealed family is the library's; a map keyed by a class throws unless structured keys are allowed. */
    @Test
    void ser6JsonWriteMode() {
        Json structured = JsonKt.Json(Json.Default, builder -> {
            builder.setAllowStructuredMapKeys(true);
            return Unit.INSTANCE;
        });
        KSerializer classKeyed = BuiltinSerializersKt.MapSerializer(SearchSerializer.INSTANCE, StringSerializer.INSTANCE);
        for (KSerializer serializer : new KSerializer[] {BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), SearchSerializer.INSTANCE, PolymorphicSerializers.INSTANCE.serializer(), classKeyed}) {
            SerialDescriptor descriptor = serializer.getDescriptor();
            assertEquals(WriteModeKt.switchMode(structured, descriptor), JsonModeKt.selectMode(descriptor, structured));
            if (serializer != classKeyed) {
                assertEquals(WriteModeKt.switchMode(JSON, descriptor), JsonModeKt.selectMode(descriptor, JSON));
            }
        }
        assertThrows(JsonEncodingException.class, () -> JsonModeKt.selectMode(classKeyed.getDescriptor(), JSON));
    }

    /** SER-7: a zone id is written as its id string and read back; the class's companion hands out its serializer. */
    @Test
    void ser7ZoneId() {
        KSerializer serializer = SerializersKt.serializer(SerializableZoneId.class);
        roundTrip(serializer, new SerializableZoneId(ZoneId.of("Europe/Paris")), "\"Europe/Paris\"");
    }

    /** SER-8: versions compare by their parts; AdvancedState's copy keeps the fields whose mask bit is set. */
    @Test
    void ser8VersionsAndStateCopy() {
        assertEquals("1.0.7", SemanticVersion.VERSION.toString());
        assertTrue(SemanticVersion.VERSION.isAtLeast(1, 0, 6));
        assertFalse(SemanticVersion.VERSION.isAtLeast(1, 1, 0));
        assertEquals(new AppVersion(0, 20, 0), BuildVersion.version);

        Lce lce = new Lce() {
        };
        EditStrategyDialogState dialog = new EditStrategyDialogState() {
        };
        AdvancedState state = new AdvancedState(null, List.of("a"), lce, true, x -> x);
        AdvancedState copy = AdvancedState.copy(state, dialog, null, null, 0b110);
        assertSame(dialog, copy.editStrategyDialogState);
        assertSame(state.strategies, copy.strategies);
        assertSame(lce, copy.foundAudioDeviceLce);
        AdvancedState kept = AdvancedState.copy(copy, null, List.of("b"), null, 0b111);
        assertEquals(copy, kept);
        assertEquals(copy.hashCode(), kept.hashCode());
        assertNotEquals(copy, AdvancedState.copy(copy, null, List.of("b"), null, 0b101));
    }
}
