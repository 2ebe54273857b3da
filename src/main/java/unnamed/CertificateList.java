/*
 * Holds an ASN.1 sequence of exactly three parts (a TBSCertList, a signature AlgorithmIdentifier
 * and a bit string) and writes them back as a DER sequence in the same order. getInstance returns
 * an existing instance unchanged, parses anything else through ASN1Sequence.getInstance, and
 * passes null through. The hash is the hash of the DER re-encoding, computed on the first hashCode
 * call and then cached.
 */
package unnamed;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.TBSCertList;

public final class CertificateList extends ASN1Object {
    public final TBSCertList tbsCertList;
    public final AlgorithmIdentifier algorithmIdentifier;
    public final ASN1BitString derBitString;
    public int hashValue;
    public boolean hashComputed = false;

    public CertificateList(ASN1Sequence asn1Sequence) {
        // Any sequence length other than 3 skips the parsing and reaches the
        // IllegalArgumentException below.
        if (asn1Sequence.size() == 3) {
            ASN1Encodable first = asn1Sequence.getObjectAt(0);
            TBSCertList tbs;
            if (first instanceof TBSCertList) {
                tbs = (TBSCertList) first;
            } else if (first != null) {
                // An element that is not already a TBSCertList is parsed as a sequence; a null
                // first element leaves tbsCertList null.
                tbs = new TBSCertList(ASN1Sequence.getInstance(first));
            } else {
                tbs = null;
            }
            this.tbsCertList = tbs;
            this.algorithmIdentifier = AlgorithmIdentifier.getInstance(asn1Sequence.getObjectAt(1));
            this.derBitString = DERBitString.getInstance(asn1Sequence.getObjectAt(2));
            return;
        }
        throw new IllegalArgumentException("sequence wrong size for CertificateList");
    }

    public static CertificateList getInstance(ASN1Encodable object) {
        if (object instanceof CertificateList) {
            return (CertificateList) object;
        }
        if (object != null) {
            return new CertificateList(ASN1Sequence.getInstance(object));
        }
        // Null input gives null rather than an exception, so callers must check the result.
        return null;
    }

    public Enumeration getRevokedCertificates() {
        return this.tbsCertList.getRevokedCertificateEnumeration();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(3);
        // The order of the three parts here matches the order in which the constructor reads them,
        // so parsing the output gives back the same fields.
        vector.add(this.tbsCertList);
        vector.add(this.algorithmIdentifier);
        vector.add(this.derBitString);
        return new DERSequence(vector);
    }

    @Override
    public int hashCode() {
        // The three parts are final fields, so the encoding is built only on the first call and
        // later calls return the cached hash.
        if (!this.hashComputed) {
            this.hashValue = toASN1Primitive().hashCode();
            this.hashComputed = true;
        }
        return this.hashValue;
    }
}
