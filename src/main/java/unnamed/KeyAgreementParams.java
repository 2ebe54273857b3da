/*
 * Models a four-field ASN.1 sequence: a hash algorithm identifier, two octet-string hashes and an
 * integer serial number. One constructor takes the parts. The other parses them back from a
 * sequence in the order toASN1Primitive() writes them, so encoding and then parsing gives equal
 * fields. equals and hashCode treat an absent and an explicit NULL algorithm parameter as the
 * same, which keeps the two consistent.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class KeyAgreementParams extends ASN1Object {
    public final AlgorithmIdentifier hashAlgorithm;
    public final ASN1OctetString issuerNameHash;
    public final ASN1OctetString issuerKeyHash;
    public final ASN1Integer serialNumber;

    public KeyAgreementParams(AlgorithmIdentifier hashAlgorithm, ASN1OctetString issuerNameHash, ASN1OctetString issuerKeyHash, ASN1Integer serialNumber) {
        this.hashAlgorithm = hashAlgorithm;
        this.issuerNameHash = issuerNameHash;
        this.issuerKeyHash = issuerKeyHash;
        this.serialNumber = serialNumber;
    }

    /**
     * Reads positions 0 to 3 in the same order toASN1Primitive() writes them. A shorter sequence or wrong
     * element types throw.
     */
    public KeyAgreementParams(ASN1Sequence sequence) {
        this.hashAlgorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
        this.issuerNameHash = (ASN1OctetString) sequence.getObjectAt(1);
        this.issuerKeyHash = (ASN1OctetString) sequence.getObjectAt(2);
        this.serialNumber = (ASN1Integer) sequence.getObjectAt(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ASN1Encodable is accepted and re-parsed from its sequence form when needed. A parse failure
        // gives false rather than an exception.
        if (!(obj instanceof ASN1Encodable)) {
            return false;
        }
        try {
            ASN1Encodable encodable = (ASN1Encodable) obj;
            // An instance of this class is compared directly. Any other encodable is first turned
            // into a sequence and parsed, which throws for non-sequence or wrongly typed input and
            // ends in the catch below.
            KeyAgreementParams other = encodable instanceof KeyAgreementParams
                    ? (KeyAgreementParams) encodable
                    : new KeyAgreementParams(ASN1Sequence.getInstance(encodable));
            // Algorithm identifiers are compared by object identifier first; if those differ, the
            // remaining fields are never looked at.
            if (this.hashAlgorithm.getAlgorithm().equals(other.hashAlgorithm.getAlgorithm())) {
                ASN1Encodable parameters = this.hashAlgorithm.getParameters();
                ASN1Encodable otherParameters = other.hashAlgorithm.getParameters();
                // A missing parameter and an explicit null parameter count as equal
                return (parameters == otherParameters || (parameters == null ? DERNull.INSTANCE.equals(otherParameters) : (DERNull.INSTANCE.equals(parameters) && otherParameters == null) || parameters.equals(otherParameters))) && this.issuerNameHash.equals(other.issuerNameHash) && this.issuerKeyHash.equals(other.issuerKeyHash) && this.serialNumber.equals(other.serialNumber);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        ASN1Encodable parameters = this.hashAlgorithm.getParameters();
        // Folds serial, key hash, name hash, algorithm OID and parameters with multiplier 7, with
        // the serial most significant. Null and DERNull parameters both contribute 0, matching
        // equals. Example with hashes 1, 2, 3, 4 and null parameters: ((1*7+2)*7+3)*7+4 = 466,
        // then 466*7+0 = 3262.
        return (((((((this.serialNumber.hashCode() * 7) + this.issuerKeyHash.hashCode()) * 7) + this.issuerNameHash.hashCode()) * 7) + this.hashAlgorithm.getAlgorithm().hashCode()) * 7) + ((parameters == null || DERNull.INSTANCE.equals(parameters)) ? 0 : parameters.hashCode());
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Capacity 4 matches the four fields. The DER sequence keeps this order, which the
        // sequence constructor relies on.
        ASN1EncodableVector vector = new ASN1EncodableVector(4);
        vector.add(this.hashAlgorithm);
        vector.add(this.issuerNameHash);
        vector.add(this.issuerKeyHash);
        vector.add(this.serialNumber);
        return new DERSequence(vector);
    }
}
