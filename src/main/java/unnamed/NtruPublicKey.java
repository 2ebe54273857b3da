/*
 * Wraps an NTRU public key parsed from an X.509 SubjectPublicKeyInfo as a JCA PublicKey, holding
 * the parsed Bouncy Castle parameters and re-encoding them on demand. Equality and hashing both
 * work on the parameters' raw encoding, so the two stay consistent with each other.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class NtruPublicKey implements PublicKey, Key
{
    public final transient NTRUPublicKeyParameters keyParams;

    public NtruPublicKey(final SubjectPublicKeyInfo keyInfo) throws IOException
    {
        // The cast expects the key info to hold NTRU parameters; info for another algorithm fails
        // here with a ClassCastException.
        this.keyParams = (NTRUPublicKeyParameters)PublicKeyFactory.createKey(keyInfo);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof NtruPublicKey) {
            return Arrays.equals(this.keyParams.getEncoded(), ((NtruPublicKey)o).keyParams.getEncoded());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(this.keyParams.getEncoded());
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
            // Builds a new SubjectPublicKeyInfo on each call, matching the X.509 format reported
            // above; an IOException during encoding yields null instead of bytes.
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyParams).getEncoded();
        }
        catch (IOException ex) {
            return null;
        }
    }
}
