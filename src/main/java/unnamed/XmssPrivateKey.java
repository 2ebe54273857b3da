package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssPrivateKey
    implements PrivateKey
{
    /**
     * Transient fields are skipped by Java serialization.
     */
    public final transient XmssKeyParams params;
    public final transient Config oid;
    public final transient KeyAttributes rawKey;

    public XmssPrivateKey(KeyInfo _info)
    {
        this.rawKey = _info.attributes;
        EncodableValue parameters = _info.algorithm.parameters;
        XmssParamsSequence sequence;
        // Parameters may arrive already parsed, or raw and needing a parse.
        if (parameters instanceof XmssParamsSequence)
        {
            sequence = (XmssParamsSequence)parameters;
        }
        else if (parameters != null)
        {
            sequence = new XmssParamsSequence(SequenceParser.parse((Object)parameters));
        }
        else
        {
            sequence = null;
        }
        this.oid = sequence.digest.oid;
        this.params = (XmssKeyParams)KeyParameterFactory.create(_info);
    }

    public final String getAlgorithm()
    {
        return "XMSS";
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    /**
     * Returns null instead of throwing when encoding fails.
     */
    public final byte[] getEncoded()
    {
        try
        {
            return KeyInfoFactory.create(this.params, this.rawKey).getEncoded();
        }
        catch (IOException iOException)
        {
            return null;
        }
    }

    /**
     * Keys are equal when their digest identifiers match and their serialized parameters are
     * byte-for-byte equal. hashCode hashes the same two parts.
     */
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof XmssPrivateKey)
        {
            XmssPrivateKey other = (XmssPrivateKey)o;
            return this.oid.matches(other.oid) && Arrays.equals(this.params.toByteArray(), other.params.toByteArray());
        }
        else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        int mix = ByteArrays.hash(this.oid.encoded);
        return ByteArrays.hash(this.params.toByteArray()) * 37 + mix;
    }
}
