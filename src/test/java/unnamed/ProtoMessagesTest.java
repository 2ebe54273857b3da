/*
 * Tests hand-written protobuf message classes against the wire format. Each message is built
 * through its builder, written to bytes, parsed back through its PARSER or parser class, and
 * compared for equality and hash code. Some messages have a protobuf-java counterpart with the
 * same fields: a DynamicMessage over InfoProtos' descriptor, Int32Value, FeatureSetEditionDefault
 * or ExtensionRangeOptions. For those, the bytes must match byte for byte. assertTruncatedFails
 * and assertSameAsLibrary hold the shared checks. ProtoAudioDataTransport is checked through
 * kotlinx JSON serialization instead.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.Edition;
import com.google.protobuf.DescriptorProtos.ExtensionRangeOptions.Declaration;
import com.google.protobuf.DescriptorProtos.ExtensionRangeOptions.VerificationState;
import com.google.protobuf.DescriptorProtos.FeatureSet;
import com.google.protobuf.DescriptorProtos.FeatureSetDefaults.FeatureSetEditionDefault;
import com.google.protobuf.DescriptorProtos.UninterpretedOption;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.util.Arrays;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.jupiter.api.Test;

class ProtoMessagesTest {
    private static ClientInfo clientInfo() {
        // Shared fixture with all five fields set. "äudio" contains a two-byte UTF-8 character, so
        // a writer that sized strings by char count rather than by encoded bytes would produce
        // different bytes from the reference.
        return new ClientInfo.ClientInfoBuilder().setName("desk").setLabel("Desk PC").setCategory("pc")
                .setDescription("äudio").setTimeMillis(1_700_000_000_123L).build();
    }

    // PB-1: built, written and parsed back; bytes as protobuf-java writes the same fields
    @Test
    void pb1ClientInfoRoundTripsInTheWireFormat() throws Exception {
        ClientInfo info = clientInfo();
        byte[] bytes = info.toByteArray();
        ClientInfo parsed = ClientInfo.PARSER.parseFrom(bytes);
        assertEquals(info, parsed);
        // Equal parsed copies must also hash alike, which hashed collections rely on.
        assertEquals(info.hashCode(), parsed.hashCode());
        assertEquals(1_700_000_000_123L, parsed.timeMillis);
        // Builds protobuf-java's own encoding of the same values, by field numbers 1 to 5 of
        // InfoProtos' descriptor, as the reference for the byte comparison.
        DynamicMessage same = DynamicMessage.newBuilder(InfoProtos.infoDescriptor)
                .setField(InfoProtos.infoDescriptor.findFieldByNumber(1), "desk")
                .setField(InfoProtos.infoDescriptor.findFieldByNumber(2), "Desk PC")
                .setField(InfoProtos.infoDescriptor.findFieldByNumber(3), "pc")
                .setField(InfoProtos.infoDescriptor.findFieldByNumber(4), "äudio")
                .setField(InfoProtos.infoDescriptor.findFieldByNumber(5), 1_700_000_000_123L).build();
        // Byte equality pins field numbers, wire types, field order and string length prefixes all
        // at once.
        assertArrayEquals(same.toByteArray(), bytes);
        assertNotEquals(info, info.toBuilder().setName("other").build());
        // Every field of the default instance is at its default and none is written, so its size
        // is 0.
        assertEquals(0, ClientInfo.DEFAULT_INSTANCE.getSerializedSize());
    }

    // PB-1: truncated input fails through each parser class
    @Test
    void pb1TruncatedBytesThrowThroughEachParser() {
        byte[] info = clientInfo().toByteArray();
        assertTruncatedFails(new ProtoParser(), info);
        // 300 needs a two-byte varint: 0xAC 0x02 after the field-1 tag 0x08. Dropping the last
        // byte leaves a varint whose continuation bit promises a byte that never comes.
        assertTruncatedFails(new ParserWrapper(), SettingsMessage.DEFAULT_INSTANCE.toBuilder().setValue(300).build().toByteArray());
        assertTruncatedFails(new DefaultMessageParser(), new ItemListBuilder().build().toBuilder().build().toByteArray());
        // 0x80 is a lone varint byte with its continuation bit set, so the parser runs out of
        // input while reading the first tag. This covers DefaultMessageParser even if the list
        // encoding used with it is too short to be cut.
        assertThrows(InvalidProtocolBufferException.class, () -> new DefaultMessageParser().parseFrom(new byte[] {(byte) 0x80}));
    }

    /**
     * Drops the final byte and expects InvalidProtocolBufferException. Only a nonempty encoding
     * can be cut: Arrays.copyOf with length -1 would throw NegativeArraySizeException instead.
     * Empty input therefore asserts nothing.
     */
    private static void assertTruncatedFails(Parser<?> parser, byte[] bytes) {
        if (bytes.length > 0) {
            assertThrows(InvalidProtocolBufferException.class, () -> parser.parseFrom(Arrays.copyOf(bytes, bytes.length - 1)));
        }
    }

    // PB-1: ClientInfoProto's descriptor loads with its 14 message types
    @Test
    void pb1ClientInfoProtoDescriptorLoads() {
        assertEquals(14, ClientInfoProto.fileDescriptor.getMessageTypes().size());
        assertEquals("Message0", ClientInfoProto.messageDescriptor.getName());
        assertEquals("name", ClientInfoProto.messageDescriptor.getFields().get(0).getName());
        assertEquals("is_mobile_p", ClientInfoProto.messageDescriptor.getFields().get(1).getName());
    }

    // PB-3: printed, compared and (de)serialized as written; all three fields are required
    @Test
    void pb3TransportSettings() {
        ProtoAudioDataTransport transport = new ProtoAudioDataTransport(5000);
        // When only the port is given, type is Udp and sendToHostAddressOverride is null.
        assertEquals("ProtoAudioDataTransport(type=Udp, port=5000, sendToHostAddressOverride=null)", transport.toString());
        assertEquals(transport, new ProtoAudioDataTransport(5000));
        assertEquals(transport.hashCode(), new ProtoAudioDataTransport(5000).hashCode());
        assertNotEquals(transport, new ProtoAudioDataTransport(5001));
        String json = Json.Default.encodeToString(ProtoAudioDataTransport.Companion.serializer(), transport);
        // Json.Default omits properties that have default values. So type and the null override
        // appearing here, together with the MissingFieldException below, show the serializer
        // treats all three as required even though the constructor fills two of them.
        assertEquals("{\"type\":\"Udp\",\"port\":5000,\"sendToHostAddressOverride\":null}", json);
        assertEquals(transport, Json.Default.decodeFromString(ProtoAudioDataTransport.Companion.serializer(), json));
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(ProtoAudioDataTransport.Companion.serializer(), "{\"port\":5000}"));
    }

    // PB-4: the single int field is left out at 0 and written as Int32Value writes it
    @Test
    void pb4SettingsMessage() throws Exception {
        // A value of 0 is left out entirely, so the message writes zero bytes.
        assertEquals(0, SettingsMessage.DEFAULT_INSTANCE.toBuilder().setValue(0).build().toByteArray().length);
        SettingsMessage five = SettingsMessage.DEFAULT_INSTANCE.toBuilder().setValue(5).build();
        // Int32Value carries its value in field 1 as a varint. Equal bytes therefore mean
        // SettingsMessage uses the same field number and type.
        assertArrayEquals(Int32Value.of(5).toByteArray(), five.toByteArray());
        assertEquals(five, SettingsMessage.PARSER.parseFrom(Int32Value.of(5).toByteArray()));
        // The cast is needed because toBuilder's declared type does not expose getValue.
        assertEquals(5, ((SettingsMessage.SettingsMessageBuilder) five.toBuilder()).getValue());
    }

    // PB-4: merging a list into a builder appends, and leaves the merged list as it was
    @Test
    void pb4ItemListMergeAppends() throws Exception {
        // The expected first entry is an empty entry carrying unknown varint field 7 with value 1.
        // That is what the inner bytes 0x38 0x01 parsed for list one decode to.
        ItemEntry first = (ItemEntry) ItemEntry.DEFAULT_INSTANCE.toBuilder().setUnknownFields(
                com.google.protobuf.UnknownFieldSet.newBuilder().mergeVarintField(7, 1).build()).build();
        // 0x0A 0x02 wraps two bytes in field 1: one entry whose only content is field 7, which
        // ItemEntry does not know. The entry is expected to keep it as an unknown field.
        ItemList one = new ItemListBuilder().mergeFrom(ItemList.PARSER.parseFrom(new byte[] {0x0A, 0x02, 0x38, 0x01})).build();
        // Two empty length-delimited field-1 records, so two default entries.
        ItemList two = ItemList.PARSER.parseFrom(new byte[] {0x0A, 0x00, 0x0A, 0x00});
        // Merging appends two's entries after one's, giving three entries in order.
        ItemList merged = one.toBuilder().mergeFromMessage(two).build();
        assertEquals(Arrays.asList(first, ItemEntry.DEFAULT_INSTANCE, ItemEntry.DEFAULT_INSTANCE), merged.items);
        // The source list still has its two entries after the merge.
        assertEquals(2, two.items.size());
        // The unknown field survives writing and re-parsing, since the expected list distinguishes
        // first from a default entry.
        assertEquals(merged, ItemList.PARSER.parseFrom(merged.toByteArray()));
    }

    // PB-2: one payload of several kinds round-trips and reports its kind
    @Test
    void pb2EnvelopeHoldsOnePayload() throws Exception {
        // setValue takes the case number and the payload. 0x1A 0x00 is field 3, length-delimited,
        // with an empty body, so the case number is also the field number written.
        Envelope three = new Envelope.EnvelopeBuilder().setValue(3, Value3.DEFAULT_INSTANCE).build();
        assertArrayEquals(new byte[] {0x1A, 0x00}, three.toByteArray());
        // Setting case 7 after case 3 leaves a message whose parsed copy reports case 7.
        Envelope seven = new Envelope.EnvelopeBuilder().setValue(3, Value3.DEFAULT_INSTANCE).setValue(7, Value7.DEFAULT_INSTANCE).build();
        Envelope parsed = Envelope.PARSER.parseFrom(seven.toByteArray());
        assertEquals(7, parsed.getValueCase());
        assertEquals(seven, parsed);
        assertEquals(seven.hashCode(), parsed.hashCode());
        assertEquals(three, Envelope.PARSER.parseFrom(three.toByteArray()));
        assertNotEquals(three, seven);
        assertEquals(12, Envelope.DEFAULT_INSTANCE.getValueCase());
        assertEquals(0, Envelope.DEFAULT_INSTANCE.toByteArray().length);
        assertTruncatedFails(new EnvelopeParser(), seven.toByteArray());
    }

    // PB-5: edition defaults and extension range options, written as protobuf-java writes its own
    // messages of the same fields, and parsed back
    @Test
    void pb5DescriptorOptionMessagesMatchProtobufJava() throws Exception {
        // overridable sets two features and fixed sets one, so the two nested messages differ in
        // bytes. Swapping the two config fields would therefore fail the byte check.
        FeatureSet overridable = FeatureSet.newBuilder().setFieldPresence(FeatureSet.FieldPresence.IMPLICIT)
                .setEnumType(FeatureSet.EnumType.OPEN).build();
        FeatureSet fixed = FeatureSet.newBuilder().setUtf8Validation(FeatureSet.Utf8Validation.VERIFY).build();
        // setWeight takes the edition as its int value. Enums are written as varints, so this
        // matches setEdition with the enum on the library side.
        ConfigMessage both = new ConfigMessageBuilder().setWeight(Edition.EDITION_2023_VALUE)
                .setPrimaryConfig(overridable).setSecondaryConfig(fixed).build();
        assertSameAsLibrary(FeatureSetEditionDefault.newBuilder().setEdition(Edition.EDITION_2023)
                .setOverridableFeatures(overridable).setFixedFeatures(fixed).build(), both, ConfigMessage.PARSER);
        // Only the edition is set, which checks that unset configs are omitted rather than written
        // empty.
        ConfigMessage editionOnly = ConfigMessage.DEFAULT_INSTANCE.toBuilder().setWeight(Edition.EDITION_PROTO3_VALUE).build();
        assertSameAsLibrary(FeatureSetEditionDefault.newBuilder().setEdition(Edition.EDITION_PROTO3).build(),
                editionOnly, ConfigMessage.PARSER);
        assertEquals(both, both.toBuilder().build());
        assertNotEquals(both, editionOnly);

        Declaration declaration = Declaration.newBuilder().setNumber(1000).setFullName(".pkg.ext")
                .setType(".pkg.Value").setRepeated(true).build();
        UninterpretedOption option = UninterpretedOption.newBuilder().addName(UninterpretedOption.NamePart.newBuilder()
                .setNamePart("opt").setIsExtension(false)).setIdentifierValue("on").build();
        // addItem, setMode, addFilter and setConfig map onto declaration, verification,
        // uninterpreted option and features. The bytes must match the library's order, which
        // follows field numbers.
        ExtensionRangeOptions options = new ExtensionRangeOptionsBuilder().addItem(declaration)
                .setMode(VerificationState.DECLARATION_VALUE).addFilter(option).setConfig(fixed).build();
        assertSameAsLibrary(DescriptorProtos.ExtensionRangeOptions.newBuilder().addDeclaration(declaration)
                .setVerification(VerificationState.DECLARATION).addUninterpretedOption(option).setFeatures(fixed).build(),
                options, ExtensionRangeOptions.PARSER);
        assertEquals(options, options.toBuilder().build());
        // An explicit UNVERIFIED, the default, is written and makes the message differ from an unset one
        ExtensionRangeOptions unverified = new ExtensionRangeOptionsBuilder().setMode(1).build();
        // 0x18 is field 3 with varint type and 0x01 is the value 1, so the mode is written even at
        // its default.
        assertArrayEquals(new byte[] {0x18, 0x01}, unverified.toByteArray());
        assertNotEquals(ExtensionRangeOptions.DEFAULT_INSTANCE, unverified);
    }

    /**
     * Checks byte equality, then that both encodings parse to messages equal to built and to each
     * other. The parsed copy's hash must also equal protobuf-java's own hash of library, so
     * hashCode follows the library's result for these fields.
     */
    private static <T extends Message> void assertSameAsLibrary(Message library, T built, Parser<T> parser) throws Exception {
        assertArrayEquals(library.toByteArray(), built.toByteArray());
        T first = parser.parseFrom(library.toByteArray());
        T second = parser.parseFrom(built.toByteArray());
        assertEquals(built, first);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals(library.hashCode(), second.hashCode());
    }
}
