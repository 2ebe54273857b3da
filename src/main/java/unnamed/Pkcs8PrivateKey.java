/*
 * JCA PrivateKey around BIKE private key parameters read from a PKCS#8 PrivateKeyInfo. The
 * constructor keeps the info's attributes, converts the info into parameters, and takes the
 * upper-cased parameter set name as the algorithm. getEncoded rebuilds the PKCS#8 encoding from
 * the parameters and attributes on each call, and equals and hashCode both work on that encoding.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.bike.BIKEPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Strings;

public final class Pkcs8PrivateKey implements PrivateKey, Key {

    /**
     * These fields are transient, so Java serialization skips them.
     */
    public final transient BIKEPrivateKeyParameters keyParams;

    public final transient String algorithm;

    public final transient ASN1Set attributes;

    @Override
    public String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        byte[] bytes;
        try {
            bytes = PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyParams, this.attributes).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            bytes = null;
        }
        return bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Pkcs8PrivateKey)) {
            return false;
        }
        Pkcs8PrivateKey pkcs8PrivateKey = (Pkcs8PrivateKey) other;
        return Arrays.equals(getEncoded(), pkcs8PrivateKey.getEncoded());
    }

    @Override
    public int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }

    public Pkcs8PrivateKey(PrivateKeyInfo privateKeyData) throws IOException {
        this.attributes = privateKeyData.getAttributes();
        // Throws ClassCastException when the info holds a key of another algorithm.
        BIKEPrivateKeyParameters keyParams = (BIKEPrivateKeyParameters) PrivateKeyFactory.createKey(privateKeyData);
        this.keyParams = keyParams;
        this.algorithm = Strings.toUpperCase(keyParams.getParameters().getName());
    }
}
