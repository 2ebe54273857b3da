/*
 * Encrypts and decrypts TLS records with a GCM cipher built per record from the suite and key
 * material. Encryption puts the record's 8-byte write counter in front as an explicit nonce, and
 * decryption reads that nonce back from the front of the record. Each counter rises by one per
 * record, so records must pass through in sequence order.
 */
package unnamed;

import javax.crypto.Cipher;

import io.ktor.network.tls.CipherSuite;
import io.ktor.network.tls.TLSRecord;
import io.ktor.network.tls.TLSVersion;
import io.ktor.network.tls.cipher.CipherUtilsKt;
import io.ktor.network.tls.cipher.TLSCipher;
import kotlin.Unit;
import kotlinx.io.Sink;
import kotlinx.io.Source;

public final class AesGcmRecordCipher
implements TLSCipher {

    public final CipherSuite suite;
    public final byte[] keyMaterial;
    public long readCounter;
    public long writeCounter;

    public AesGcmRecordCipher(CipherSuite suite, byte[] keyMaterial) {
        this.suite = suite;
        this.keyMaterial = keyMaterial;
    }

    public static final Unit writeExplicitNonce(long counter, Sink outbuf) {
        outbuf.writeLong(counter);
        return Unit.INSTANCE;
    }

    @Override
    public final TLSRecord encrypt(TLSRecord plainRecord) {
        Cipher encryptionCipher = GcmCiphers.encryptCipher(suite, keyMaterial, plainRecord.getType(), (int) plainRecord.getPacket().getBuffer().getSize(), writeCounter, writeCounter);
        long localCounter = writeCounter;
        // The counter is copied to a local for the lambda because writeCounter is incremented
        // right after.
        Source cipherText = CipherUtilsKt.cipherLoop(plainRecord.getPacket(), encryptionCipher, outbuf -> writeExplicitNonce(localCounter, outbuf));
        ++writeCounter;
        return new TLSRecord(plainRecord.getType(), TLSVersion.TLS12, cipherText);
    }

    @Override
    public final TLSRecord decrypt(TLSRecord cipherRecord) {
        Source contentBufferedSource = cipherRecord.getPacket();
        // The length is taken before the nonce is read, so it includes the 8 nonce bytes.
        long recordLength = contentBufferedSource.getBuffer().getSize();
        long explicitNonce = contentBufferedSource.readLong();
        // readCounter is passed before its post-increment, so the first record uses 0.
        Cipher decryptionCipher = GcmCiphers.decryptCipher(suite, keyMaterial, cipherRecord.getType(), (int) recordLength, explicitNonce, readCounter++);
        Source plainText = CipherUtilsKt.cipherLoop(contentBufferedSource, decryptionCipher, outbuf -> Unit.INSTANCE);
        return new TLSRecord(cipherRecord.getType(), cipherRecord.getVersion(), plainText);
    }
}
