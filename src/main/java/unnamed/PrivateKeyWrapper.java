/*
 * Presents a Falcon private key, parsed from a PKCS#8 PrivateKeyInfo, through the JCA PrivateKey
 * interface. The constructor keeps the parsed parameters and attributes. getEncoded rebuilds the
 * PKCS#8 bytes from them on first use and caches them. equals and hashCode both go through those
 * bytes, so two wrappers match exactly when their encodings match.
 */
package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.falcon.FalconPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;
import org.bouncycastle.util.Strings;

public final class PrivateKeyWrapper implements PrivateKey, Key {
    public transient byte[] encoded;
    public final transient String algorithm;
    public final transient FalconPrivateKeyParameters keyParams;
    public final transient ASN1Set attributes;

    public PrivateKeyWrapper(PrivateKeyInfo keyInfo) throws IOException {
        // Any key kind other than Falcon makes this cast throw ClassCastException.
        FalconPrivateKeyParameters params = (FalconPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfo);
        this.attributes = keyInfo.getAttributes();
        this.keyParams = params;
        // The algorithm name is fixed at construction from the parameter set's name.
        this.algorithm = Strings.toUpperCase(params.getParameters().getName());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrivateKeyWrapper) {
            return Arrays.equals(getEncoded(), ((PrivateKeyWrapper) obj).getEncoded());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (this.encoded == null) {
            this.encoded = KeyUtil.getEncodedPrivateKeyInfo(this.keyParams, this.attributes);
        }
        // A copy is returned so callers cannot alter the cached encoding that equals and hashCode
        // depend on.
        return org.bouncycastle.util.Arrays.clone(this.encoded);
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }
}
