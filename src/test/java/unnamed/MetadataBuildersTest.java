/*
 * Checks the project's protobuf message builders, enum copies, keyframe vectorising and reflective
 * field setter against the libraries beside them. ValueMessage and ListMessage are built by
 * writing builder fields directly, serialised, and compared byte for byte with kotlin-reflect's
 * ProtoBuf.Annotation output, then parsed back. Enum copies are paired with library enums by
 * constant name and compared by number. The last tests run KeyframesSpec.vectorize over a
 * MutableIntObjectMap of keyframes and drive FieldBinding and ExtensionProvider, using this
 * class's public static fields as the write targets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.VectorConvertersKt;
import com.google.protobuf.DescriptorProtos;

import java.util.Arrays;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import org.junit.jupiter.api.Test;

class MetadataBuildersTest {
    /**
     * Public so getField can find them, and FieldBinding writes them during pb8.
     */
    public static String text;
    public static int count;

    /**
     * Fills the builder's fields directly rather than through setters, then casts the built
     * message to ValueMessage.
     */
    private static ValueMessage argument(int nameId, ProtoBuf.Annotation.Argument.Value value) {
        MessageBuilder builder = new MessageBuilder();
        builder.nameId = nameId;
        builder.value = value;
        builder.bitField0 = 3;
        return (ValueMessage) builder.build();
    }

    // PB-6: an annotation with two arguments, as kotlin-reflect's own classes write it, parsed back
    @Test
    void pb6AnnotationWithTwoArgumentsRoundTrips() throws Exception {
        ProtoBuf.Annotation.Argument.Value five = ProtoBuf.Annotation.Argument.Value.newBuilder()
                .setType(ProtoBuf.Annotation.Argument.Value.Type.INT).setIntValue(5).build();
        ProtoBuf.Annotation.Argument.Value seven = ProtoBuf.Annotation.Argument.Value.newBuilder().setStringValue(7).build();
        ListMessageBuilder builder = new ListMessageBuilder();
        builder.id = 3;
        builder.bitField = 1;
        // Merging an empty partial message leaves id intact, as the byte comparison below still
        // finds id 3.
        builder.mergeFrom(new ListMessageBuilder().buildPartial());
        builder.items = Arrays.asList(argument(1, five), argument(2, seven));
        byte[] bytes = builder.build().toByteArray();
        // The expected bytes come from kotlin-reflect's own builder with the same id, names and
        // values, so equal arrays mean an identical wire encoding.
        byte[] expected = ProtoBuf.Annotation.newBuilder().setId(3)
                .addArgument(ProtoBuf.Annotation.Argument.newBuilder().setNameId(1).setValue(five))
                .addArgument(ProtoBuf.Annotation.Argument.newBuilder().setNameId(2).setValue(seven)).build().toByteArray();
        assertArrayEquals(expected, bytes);
        // Parses the bytes back through a CodedInputStream, and further down through the static
        // PARSER and a toBuilder copy. Each path must reproduce the original bytes.
        ListMessage parsed = (ListMessage) new ListMessageBuilder()
                .mergeFrom(CodedInputStream.newInstance(new java.io.ByteArrayInputStream(bytes)), ExtensionRegistryLite.getEmptyRegistry()).build();
        assertEquals(3, parsed.id);
        assertEquals(2, parsed.items.size());
        assertArrayEquals(bytes, parsed.toByteArray());
        assertArrayEquals(bytes, ListMessage.PARSER.parseFrom(new java.io.ByteArrayInputStream(bytes), ExtensionRegistryLite.getEmptyRegistry()).toBuilder().build().toByteArray());
    }

    // PB-6: both values set are merged field by field; required fields are checked on build
    @Test
    void pb6ArgumentMergeAndRequiredFields() {
        ProtoBuf.Annotation.Argument.Value five = ProtoBuf.Annotation.Argument.Value.newBuilder().setIntValue(5).build();
        ProtoBuf.Annotation.Argument.Value seven = ProtoBuf.Annotation.Argument.Value.newBuilder().setStringValue(7).build();
        // The later nameId, 2, wins, while the two value messages merge field by field. The result
        // therefore keeps the int 5 from the first value and the string value 7 from the second.
        ValueMessage merged = (ValueMessage) argument(1, five).toBuilder().mergeFrom(argument(2, seven)).build();
        assertEquals(2, merged.nameId);
        assertEquals(5, merged.value.getIntValue());
        assertEquals(7, merged.value.getStringValue());
        // A builder with nothing set fails in build() instead of returning a partial message.
        assertThrows(UninitializedMessageException.class, () -> new MessageBuilder().build());
        assertThrows(UninitializedMessageException.class, () -> new ListMessageBuilder().build());
    }

    // PB-5, PB-6: the enum copies number their constants as the library enums they copy
    @Test
    void enumsNumberLikeTheLibrary() {
        assertSameNumbers(JsValueType.values(), DescriptorProtos.FieldOptions.JSType.values());
        assertSameNumbers(NamingStyle.values(), DescriptorProtos.FeatureSet.EnforceNamingStyle.values());
        assertSameNumbers(ConditionKind.values(), ProtoBuf.Effect.EffectConditionKind.values());
        assertSameNumbers(InvocationKind.values(), ProtoBuf.Effect.InvocationKind.values());
    }

    /**
     * Looks up each copy's name in the library enum with valueOf, which throws for a name the
     * library lacks, so a copy cannot carry extra constants. library must be non-empty because its
     * first element supplies the enum class.
     */
    private static <E extends Enum<E>> void assertSameNumbers(Enum<?>[] copies, E[] library) {
        for (Enum<?> copy : copies) {
            Object same = Enum.valueOf(library[0].getDeclaringClass(), copy.name());
            assertEquals(numberOf(same), numberOf(copy));
        }
    }

    /**
     * Reads the number through kotlin-reflect's EnumLite when the constant implements it, and
     * otherwise through protobuf-java's. A constant implementing neither fails with
     * ClassCastException.
     */
    private static int numberOf(Object constant) {
        return constant instanceof Internal.EnumLite ? ((Internal.EnumLite) constant).getNumber() : ((com.google.protobuf.Internal.EnumLite) constant).getNumber();
    }

    // PB-7: keyframes at 150 of 300 give timestamps 0, 150, 300; present keys are not added twice
    @Test
    void pb7KeyframeTimestamps() {
        MutableIntObjectMap entries = new MutableIntObjectMap(4);
        entries.put(150, new KeyframeEntity(0.5f, EasingKt.getFastOutSlowInEasing()));
        // Vectorises with the Float converter. The 150 ms entry is the only stored keyframe, and 0
        // and 300 appear only as timestamps.
        VectorizedKeyframesSpec result = new KeyframesSpec(new KeyframesSpecConfig(entries, 300)).vectorize(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE));
        assertEquals("[0, 150, 300]", result.timestamps.toString());
        VectorizedKeyframeSpecElementInfo converted = (VectorizedKeyframeSpecElementInfo) result.keyframes.get(150);
        // The stored vector is one-dimensional and holds the 0.5 given at 150.
        assertEquals(0.5f, ((AnimationVector1D) converted.vector).getValue());
        assertEquals(EasingKt.getFastOutSlowInEasing(), converted.easing);
        assertEquals(1, result.keyframes.getSize());
        assertEquals(300, result.durationMillis);
        entries.put(0, new KeyframeEntity(0f, EasingKt.getLinearEasing()));
        entries.put(300, new KeyframeEntity(1f, EasingKt.getLinearEasing()));
        result = new KeyframesSpec(new KeyframesSpecConfig(entries, 300)).vectorize(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE));
        assertEquals("[0, 150, 300]", result.timestamps.toString());
    }

    // PB-8: the setter changes a static field; a null for a primitive field and a wrong count are refused
    @Test
    void pb8StaticFieldSetterAndExtensionProvider() throws Exception {
        // The single array element becomes the new value of the static field text.
        new FieldBinding(MetadataBuildersTest.class.getField("text"), false).call(new Object[] {"hi"});
        assertEquals("hi", text);
        FieldBinding counter = new FieldBinding(MetadataBuildersTest.class.getField("count"), true);
        counter.call(new Object[] {4});
        assertEquals(4, count);
        // count is an int, so a null argument is refused, and so is an empty argument array.
        assertThrows(IllegalArgumentException.class, () -> counter.call(new Object[] {null}));
        assertThrows(IllegalArgumentException.class, () -> counter.call(new Object[0]));
        ExtensionProvider provider = new ExtensionProvider(null);
        // SUPPORTED_NAME yields a new ExtensionImpl on every call, while an unrelated anonymous
        // Name gives null.
        Extension made = provider.create(ExtensionKeys.SUPPORTED_NAME, null, null);
        assertInstanceOf(ExtensionImpl.class, made);
        assertNotSame(made, provider.create(ExtensionKeys.SUPPORTED_NAME, null, null));
        assertNull(provider.create(new Name() {
        }, null, null));
    }
}
