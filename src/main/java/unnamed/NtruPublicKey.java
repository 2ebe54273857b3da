package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class NtruPublicKey implements PublicKey, Key
{
    public final transient NtruKeyParams key;

    public NtruPublicKey(final PublicKeyInfo params)
    {
        this.key = (NtruKeyParams)PublicKeyDecoder.decode(params);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof NtruPublicKey) {
            // Keys are equal when their key bytes match, so separately decoded copies of the same
            // key compare equal.
            return Arrays.equals(ByteArrays.copy(this.key.keyBytes), ByteArrays.copy(((NtruPublicKey)o).key.keyBytes));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same bytes that equals compares, so equal keys share a hash code.
        return ByteArrays.hash(ByteArrays.copy(this.key.keyBytes));
    }

    @Override
    public final String getAlgorithm() {
        return "NTRU";
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PublicKeyEncoder.encode(this.key).getEncoded();
        }
        catch (IOException ex) {
            // Callers get null, not an exception, when encoding fails.
            return null;
        }
    }
}
