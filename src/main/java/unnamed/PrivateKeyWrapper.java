package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements PrivateKey, Key {
    /**
     * Built lazily on the first getEncoded and cached. Transient, like the other fields.
     */
    public transient byte[] encoded;
    public final transient String algorithm;
    public final transient cj3 keyParams;
    public final transient MNe attributes;

    public PrivateKeyWrapper(npa keyInfo) {
        cj3 params = (cj3) lpa.a(keyInfo);
        this.attributes = keyInfo.x;
        this.keyParams = params;
        // The algorithm name is fixed at construction from params.d.b.
        this.algorithm = hde.d(params.d.b);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash follow the encoded bytes only. Wrappers with equal encodings compare
        // equal.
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
        return Edjs.b(getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (this.encoded == null) {
            this.encoded = my6.a(this.keyParams, this.attributes);
        }
        return Edjs.a(this.encoded);
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }
}
