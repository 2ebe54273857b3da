/*
 * Wraps Falcon public key parameters parsed from a SubjectPublicKeyInfo. The algorithm name is the
 * parameter set's name in upper case. The encoding is built on first use and cached, and equals
 * and hashCode both work on that encoding.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;
import java.io.IOException;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.falcon.FalconPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;
import org.bouncycastle.util.Strings;

public final class PublicKeyImpl implements PublicKey, Key {

    public final transient FalconPublicKeyParameters keyParams;

    public final transient String algorithm;
    /**
     * Filled on the first getEncoded call and reused after that.
     */
    public transient byte[] encodedCache;

    public PublicKeyImpl(SubjectPublicKeyInfo keyInfo) throws IOException
    {
        // The cast throws ClassCastException when the key info does not describe a Falcon key.
        var params = (FalconPublicKeyParameters) PublicKeyFactory.createKey(keyInfo);
        keyParams = params;
        algorithm = Strings.toUpperCase(params.getParameters().getName());
    }


    /**
     * Compares this key with an object by their encoded forms.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PublicKeyImpl) {
            var other = (PublicKeyImpl) o;
            // Two instances are equal exactly when their encoded bytes match.
            return Arrays.equals(getEncoded(), other.getEncoded());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (encodedCache == null) {
            encodedCache = KeyUtil.getEncodedSubjectPublicKeyInfo(keyParams);
        }
        // A copy is returned so that callers cannot change the cached bytes.
        return org.bouncycastle.util.Arrays.clone(encodedCache);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

}
