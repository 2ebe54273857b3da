package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.ktor.network.tls.CipherSuite;
import io.ktor.network.tls.KeysKt;
import io.ktor.network.tls.TLSRecordType;
import org.bouncycastle.util.Pack;

/**
 * Builds the AES-GCM ciphers of TLS 1.2 records: the client's key and IV encrypt, the server's
 * decrypt. The nonce is the fixed IV followed by the record's 8-byte explicit nonce, and the
 * additional data is the sequence number, the record type, version 3.3 and the content length.
 */
public final class GcmCiphers {

    public static Cipher encryptCipher(CipherSuite suite, byte[] keyMaterial, TLSRecordType recordType, int recordLength, long recordIv, long recordSequence) {
        return cipher(Cipher.ENCRYPT_MODE, suite, KeysKt.clientKey(keyMaterial, suite), KeysKt.clientIV(keyMaterial, suite), recordType, recordLength, recordIv, recordSequence);
    }

    /**
     * The record length counts the explicit nonce and the tag, which the content length leaves out.
     */
    public static Cipher decryptCipher(CipherSuite suite, byte[] keyMaterial, TLSRecordType recordType, int recordLength, long recordIv, long recordSequence) {
        int contentLength = recordLength - (suite.getIvLength() - suite.getFixedIvLength()) - suite.getCipherTagSizeInBytes();
        if (contentLength >= 65536) {
            throw new IllegalStateException("Content size should fit in 2 bytes, actual: " + contentLength);
        }
        return cipher(Cipher.DECRYPT_MODE, suite, KeysKt.serverKey(keyMaterial, suite), KeysKt.serverIV(keyMaterial, suite), recordType, contentLength, recordIv, recordSequence);
    }

    private static Cipher cipher(int mode, CipherSuite suite, SecretKeySpec key, byte[] fixedIv, TLSRecordType recordType, int contentLength, long recordIv, long recordSequence) {
        byte[] iv = Arrays.copyOf(fixedIv, suite.getIvLength());
        Pack.longToBigEndian(recordIv, iv, suite.getFixedIvLength());
        byte[] additionalData = new byte[13];
        Pack.longToBigEndian(recordSequence, additionalData, 0);
        additionalData[8] = (byte) recordType.getCode();
        additionalData[9] = 3;
        additionalData[10] = 3;
        Pack.shortToBigEndian((short) contentLength, additionalData, 11);
        try {
            Cipher cipher = Cipher.getInstance(suite.getJdkCipherName());
            cipher.init(mode, key, new GCMParameterSpec(suite.getCipherTagSizeInBytes() * 8, iv));
            cipher.updateAAD(additionalData);
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
