package unnamed;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function1;

public final class AesGcmRecordCipher
implements RecordCipher {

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
    public static final VoidResult writeExplicitNonce(long counter, BytesSink outbuf) {
        outbuf.writeLong(counter);
        return VoidResult.INSTANCE;
    }

    @Override
    public final TlsRecord encrypt(TlsRecord plainRecord) {
        ByteData defaultData = ByteDataDefaults.DEFAULT;
        // The write counter serves both as the explicit nonce and as the record sequence number.
        Cipher encryptionCipher = GcmCiphers.encryptCipher(cipherKey, iv, plainRecord.type, (int) plainRecord.content.buffer().size, writeCounter, writeCounter);
        // Captured before the increment below, so the header carries this record's counter.
        long localCounter = writeCounter;
        ByteData cipherText = CipherIo.cipherWithHeader(plainRecord.content, encryptionCipher, (Function1<BytesSink, VoidResult>) outbuf -> writeExplicitNonce(localCounter, outbuf));
        ++writeCounter;
        return new TlsRecord(plainRecord.type, TlsVersion.TLS12, cipherText);
    }

    @Override
    public final TlsRecord decrypt(TlsRecord cipherRecord) {
        RecordSource contentBufferedSource = cipherRecord.content;
        ByteData defaultData = ByteDataDefaults.DEFAULT;
        // Length is taken before the nonce is read, so it includes those 8 bytes.
        long recordLength = contentBufferedSource.buffer().size;
        long explicitNonce = contentBufferedSource.readLong();
        // Uses the current read counter, then advances it, so records must be decrypted in order.
        Cipher decryptionCipher = GcmCiphers.decryptCipher(cipherKey, iv, cipherRecord.type, (int) recordLength, explicitNonce, readCounter++);
        ByteData plainText = CipherIo.cipher(contentBufferedSource, decryptionCipher);
        return new TlsRecord(cipherRecord.type, cipherRecord.version, plainText);
    }
}
