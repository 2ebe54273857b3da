package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyImpl implements PublicKey, Key {

    /**
     * These fields are transient, so Java serialization does not write them.
     */
    public final transient p88 keyInfo;

    public final transient String algorithm;
    public transient byte[] encodedCache;

    public PublicKeyImpl(efe key)
    {
        var info = (p88) phb.a(key);
        i88 baseInfo = info;
        keyInfo = info;
        algorithm = hde.d(baseInfo.d.c);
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
            // Equality and hashCode both derive from getEncoded, so keys with the same encoding
            // are equal and hash alike.
            return Arrays.equals(getEncoded(), other.getEncoded());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Edjs.b(getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        // The encoding is computed on first request and reused afterwards.
        if (encodedCache == null) {
            encodedCache = my6.a(keyInfo);
        }
        return Edjs.a(encodedCache);
    }

    @Override
    public final String getFormat() {
        // The format is fixed at "X.509" whatever the algorithm.
        return "X.509";
    }

}
