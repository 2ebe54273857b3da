/*
 * Checks the project's network pieces against the libraries they build on. AesGcmRecordCipher must
 * seal and open TLS records exactly as Ktor's GCMCipher does, and Base32Encoder must match the
 * Crockford encoder of the encoding library. ConnectionSpecCollection is round-tripped through
 * kotlinx.serialization JSON. Further tests drive RequestCloseHandlers, RequestBuilder and
 * ClientRegistry through a proxied ApplicationCall, checking that the close handler is stored once
 * and cancels the call's job, and then check CallbackHolder's defaults.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.crypto.AEADBadTagException;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.network.tls.CIOCipherSuites;
import io.ktor.network.tls.CipherSuite;
import io.ktor.network.tls.TLSRecord;
import io.ktor.network.tls.TLSRecordType;
import io.ktor.network.tls.TLSVersion;
import io.ktor.network.tls.cipher.GCMCipher;
import io.ktor.network.tls.cipher.TLSCipher;
import io.ktor.server.application.ApplicationCall;
import io.ktor.server.http.HttpRequestLifecycleKt;
import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;
import io.matthewnelson.encoding.base32.Base32;
import io.matthewnelson.encoding.base32.Base32CrockfordConfigBuilder;
import io.matthewnelson.encoding.core.Encoder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.io.Buffer;
import kotlinx.io.SourcesKt;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.jupiter.api.Test;

class NetworkPartsTest {

    /**
     * Wraps raw bytes as a TLS 1.2 application-data record, the form both ciphers take as input.
     */
    static TLSRecord record(byte[] content) {
        Buffer packet = new Buffer();
        packet.write(content, 0, content.length);
        return new TLSRecord(TLSRecordType.ApplicationData, TLSVersion.TLS12, packet);
    }

    @Test
    void net1GcmRecordsRoundTripAndMatchLibrary() {
        CipherSuite suite = CIOCipherSuites.INSTANCE.getECDHE_RSA_AES128_SHA256();
        // client key, server key, client IV, server IV: both directions alike, so one side reads what it wrote
        byte[] keyMaterial = new byte[40];
        // Both keys become the bytes 1 to 16, and both IVs are 9 followed by three zeros.
        for (int i = 0; i < 16; i++) {
            keyMaterial[i] = keyMaterial[16 + i] = (byte) (i + 1);
        }
        keyMaterial[32] = keyMaterial[36] = 9;
        byte[] hello = "hello".getBytes(StandardCharsets.US_ASCII);
        AesGcmRecordCipher cipher = new AesGcmRecordCipher(suite, keyMaterial);
        TLSCipher library = new GCMCipher(suite, keyMaterial);
        // Each encryption advances the cipher's record counter, so the first round seals with 0
        // and the second with 1.
        for (int counter = 0; counter < 2; counter++) {
            byte[] sealed = SourcesKt.readByteArray(cipher.encrypt(record(hello)).getPacket());
            // 29 bytes are the 8-byte explicit nonce, the 5 bytes of "hello" and the 16-byte GCM
            // tag. Byte 7, the last byte of the nonce, holds the counter.
            assertEquals(29, sealed.length);
            assertEquals(counter, sealed[7]);
            // The library cipher keeps its own counter in step, so its output must be identical.
            assertArrayEquals(SourcesKt.readByteArray(library.encrypt(record(hello)).getPacket()), sealed);
            TLSRecord opened = cipher.decrypt(record(sealed));
            assertEquals(TLSVersion.TLS12, opened.getVersion());
            assertArrayEquals(hello, SourcesKt.readByteArray(opened.getPacket()));
            assertArrayEquals(hello, SourcesKt.readByteArray(library.decrypt(record(sealed)).getPacket()));
        }
        // A fresh cipher starts again at counter 0. Flipping one bit at offset 10, inside the
        // ciphertext after the nonce, makes the tag check fail on decryption.
        byte[] tampered = SourcesKt.readByteArray(new AesGcmRecordCipher(suite, keyMaterial).encrypt(record(hello)).getPacket());
        tampered[10] ^= 1;
        assertThrows(AEADBadTagException.class, () -> new AesGcmRecordCipher(suite, keyMaterial).decrypt(record(tampered)));
    }

    static Base32.Crockford crockford(Character checkSymbol, int hyphenInterval) {
        Base32CrockfordConfigBuilder builder = new Base32CrockfordConfigBuilder();
        builder.hyphenInterval = (byte) hyphenInterval;
        return new Base32.Crockford(builder.checkSymbol(checkSymbol).build());
    }

    @Test
    void net2CrockfordBase32MatchesLibrary() {
        byte[] input = "Hello, Base32".getBytes(StandardCharsets.US_ASCII);
        // Every prefix from 0 to all 13 bytes is tried with no check symbol, '*' or 'u', and with
        // hyphen interval 0 or 4.
        for (int length = 0; length <= input.length; length++) {
            byte[] bytes = Arrays.copyOf(input, length);
            for (Character checkSymbol : new Character[] {null, '*', 'u'}) {
                for (int interval : new int[] {0, 4}) {
                    String encoded = Base32Encoder.encode(bytes, crockford(checkSymbol, interval));
                    assertEquals(Encoder.Companion.encodeToString(bytes, crockford(checkSymbol, interval)), encoded);
                }
            }
        }
        // Five bytes are 40 bits, exactly eight 5-bit symbols. These are hyphenated every four,
        // with one more hyphen before the '*' check symbol.
        assertEquals("91JP-RV3F-*", Base32Encoder.encode(Arrays.copyOf(input, 5), crockford('*', 4)));
        // Empty input gives an empty string even with a check symbol set.
        assertEquals("", Base32Encoder.encode(new byte[0], crockford('*', 4)));
    }

    @Test
    void net3ConnectionSpecsSerializeAndReadBack() {
        ConnectionSpecCollection specs = new ConnectionSpecCollection(List.of(new ConnectionSpec("localhost", 8080), new ConnectionSpec("127.0.0.1", 22)));
        String json = Json.Default.encodeToString(ConnectionSpecCollection.Companion.serializer(), specs);
        assertEquals("{\"connections\":[{\"host\":\"localhost\",\"port\":8080},{\"host\":\"127.0.0.1\",\"port\":22}]}", json);
        assertEquals(specs, Json.Default.decodeFromString(ConnectionSpecCollection.Companion.serializer(), json));
        // An empty list decodes equal to EMPTY, while a missing connections key is an error that
        // names that field.
        assertEquals(ConnectionSpecCollection.EMPTY, Json.Default.decodeFromString(ConnectionSpecCollection.Companion.serializer(), "{\"connections\":[]}"));
        MissingFieldException missing = assertThrows(MissingFieldException.class,
                () -> Json.Default.decodeFromString(ConnectionSpecCollection.Companion.serializer(), "{}"));
        assertEquals(List.of("connections"), missing.getMissingFields());
        assertEquals("PersistedConnectionSpecCollection(connections=[])", ConnectionSpecCollection.EMPTY.toString());
    }

    @Test
    void net4CloseHandlerIsStoredOnCallSetupAndCancelsTheCall() throws Exception {
        assertEquals(HttpRequestLifecycleKt.getHttpRequestCloseHandlerKey(), RequestCloseHandlers.CLOSE_HANDLER_KEY);
        RequestBuilder builder = new RequestBuilder();
        // Each configure call appends an interceptor and does not check for one already present.
        RequestCloseHandlers.configure(builder);
        RequestCloseHandlers.configure(builder);
        assertEquals(2, builder.interceptors.size());

        RequestBuilder installed = ClientRegistry.install();
        assertEquals(1, installed.interceptors.size());
        CompletableJob job = JobKt.Job(null);
        Attributes attributes = AttributesJvmKt.Attributes(false);
        // The proxy answers getAttributes with the shared attributes and every other method with
        // the job.
        ApplicationCall call = (ApplicationCall) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ApplicationCall.class},
                (proxy, method, arguments) -> method.getName().equals("getAttributes") ? attributes : job);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> installed.setUp(call, continuation));
        Function0<?> closeHandler = (Function0<?>) attributes.get(RequestCloseHandlers.CLOSE_HANDLER_KEY);
        // A second setUp must keep the first handler rather than store a new one.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> installed.setUp(call, continuation));
        assertSame(closeHandler, attributes.get(RequestCloseHandlers.CLOSE_HANDLER_KEY));
        assertFalse(job.isCancelled());
        // the connection closed before the call ended
        closeHandler.invoke();
        assertTrue(job.isCancelled());
    }

    @Test
    void net5AuthCallbackDefaults() throws Exception {
        CallbackHolder holder = new CallbackHolder();
        assertTrue(holder.enabled);
        // By default the filter accepts a plain request, and both the handler and the action
        // return null.
        assertEquals(true, holder.filter.invoke(new HttpRequestBuilder()));
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> holder.handler.invoke(continuation)));
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> holder.action.invoke(null, continuation)));
    }
}
