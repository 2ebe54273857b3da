/*
 * XMSS private key for the JCA, built from a PKCS#8 PrivateKeyInfo. It keeps the parsed key
 * parameters, the tree digest OID and the optional attributes. Encoding rebuilds PKCS#8 from those
 * parts, and equality and hashing compare the OID together with the byte form of the parameters.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.asn1.XMSSKeyParams;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters;

public final class XmssPrivateKey
    implements PrivateKey
{
    /**
     * These fields are transient, so default Java serialization does not write them.
     */
    public final transient XMSSPrivateKeyParameters params;
    public final transient ASN1ObjectIdentifier oid;
    public final transient ASN1Set attributes;

    public XmssPrivateKey(PrivateKeyInfo keyInfo) throws IOException
    {
        this.attributes = keyInfo.getAttributes();
        ASN1Encodable parameters = keyInfo.getPrivateKeyAlgorithm().getParameters();
        XMSSKeyParams keyParams;
        if (parameters instanceof XMSSKeyParams)
        {
            keyParams = (XMSSKeyParams)parameters;
        }
        else if (parameters != null)
        {
            // Parameters that are not already typed are read as an ASN.1 sequence.
            keyParams = XMSSKeyParams.getInstance(ASN1Sequence.getInstance(parameters));
        }
        else
        {
            keyParams = null;
        }
        // The OID is the algorithm identifier of the tree digest in the key's algorithm
        // parameters.
        this.oid = keyParams.getTreeDigest().getAlgorithm();
        this.params = (XMSSPrivateKeyParameters)PrivateKeyFactory.createKey(keyInfo);
    }

    public final String getAlgorithm()
    {
        return "XMSS";
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    public final byte[] getEncoded()
    {
        try
        {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.params, this.attributes).getEncoded();
        }
        catch (IOException iOException)
        {
            // An encoding failure returns null rather than throwing.
            return null;
        }
    }

    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof XmssPrivateKey)
        {
            XmssPrivateKey other = (XmssPrivateKey)o;
            return this.oid.equals(other.oid) && Arrays.equals(this.params.toByteArray(), other.params.toByteArray());
        }
        else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        // Uses the same two inputs as equals, so equal keys hash alike.
        return org.bouncycastle.util.Arrays.hashCode(this.params.toByteArray()) * 37 + this.oid.hashCode();
    }
}
