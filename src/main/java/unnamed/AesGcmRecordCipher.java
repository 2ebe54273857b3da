package unnamed;

import javax.crypto.Cipher;

import io.ktor.network.tls.CipherSuite;
import io.ktor.network.tls.TLSRecord;
import io.ktor.network.tls.TLSVersion;
import io.ktor.network.tls.cipher.CipherUtilsKt;
import io.ktor.network.tls.cipher.TLSCipher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.io.Sink;
import kotlinx.io.Source;

public final class AesGcmRecordCipher
implements TLSCipher {

    public final CipherSuite cipherKey;
    public final byte[] iv;
    public long readCounter;
    public long writeCounter;

    public AesGcmRecordCipher(CipherSuite cipherKey, byte[] implicitNonceSalt) {
        this.cipherKey = cipherKey;
        this.iv = implicitNonceSalt;
    }

    /**
     * Writes the explicit nonce as an 8-byte header ahead of the ciphertext.
     */
    public static final Unit writeExplicitNonce(long counter, Sink outbuf) {
        outbuf.writeLong(counter);
        return Unit.INSTANCE;
    }

    @Override
    public final TLSRecord encrypt(TLSRecord plainRecord) {
        // The write counter serves both as the explicit nonce and as the record sequence number.
        Cipher encryptionCipher = GcmCiphers.encryptCipher(cipherKey, iv, plainRecord.getType(), (int) plainRecord.getPacket().getBuffer().getSize(), writeCounter, writeCounter);
        // Captured before the increment below, so the header carries this record's counter.
        long localCounter = writeCounter;
        Source cipherText = CipherUtilsKt.cipherLoop(plainRecord.getPacket(), encryptionCipher, (Function1<Sink, Unit>) outbuf -> writeExplicitNonce(localCounter, outbuf));
        ++writeCounter;
        return new TLSRecord(plainRecord.getType(), TLSVersion.TLS12, cipherText);
    }

    @Override
    public final TLSRecord decrypt(TLSRecord cipherRecord) {
        Source contentBufferedSource = cipherRecord.getPacket();
        // Length is taken before the nonce is read, so it includes those 8 bytes.
        long recordLength = contentBufferedSource.getBuffer().getSize();
        long explicitNonce = contentBufferedSource.readLong();
        // Uses the current read counter, then advances it, so records must be decrypted in order.
        Cipher decryptionCipher = GcmCiphers.decryptCipher(cipherKey, iv, cipherRecord.getType(), (int) recordLength, explicitNonce, readCounter++);
        Source plainText = CipherUtilsKt.cipherLoop(contentBufferedSource, decryptionCipher, (Function1<Sink, Unit>) outbuf -> Unit.INSTANCE);
        return new TLSRecord(cipherRecord.getType(), cipherRecord.getVersion(), plainText);
    }
}
