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
    public final AlgorithmIdentifier algorithm;
    public final ASN1OctetString firstKey;
    public final ASN1OctetString secondKey;
    public final ASN1Integer extraParams;

    public KeyAgreementParams(AlgorithmIdentifier algorithm, ASN1OctetString firstKey, ASN1OctetString secondKey, ASN1Integer extraParams) {
        this.algorithm = algorithm;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.extraParams = extraParams;
    }

    /**
     * Reads positions 0 to 3 in the same order toASN1Primitive() writes them. A shorter sequence or wrong
     * element types throw.
     */
    public KeyAgreementParams(ASN1Sequence sequence) {
        this.algorithm = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
        this.firstKey = (ASN1OctetString) sequence.getObjectAt(1);
        this.secondKey = (ASN1OctetString) sequence.getObjectAt(2);
        this.extraParams = (ASN1Integer) sequence.getObjectAt(3);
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
            KeyAgreementParams other = encodable instanceof KeyAgreementParams
                    ? (KeyAgreementParams) encodable
                    : new KeyAgreementParams(ASN1Sequence.getInstance((Object) encodable));
            // Algorithm identifiers are compared first; parameters and keys only when those match.
            if (this.algorithm.getAlgorithm().equals(other.algorithm.getAlgorithm())) {
                ASN1Encodable parameters = this.algorithm.getParameters();
                ASN1Encodable otherParameters = other.algorithm.getParameters();
                // A missing parameter and an explicit null parameter count as equal
                return (parameters == otherParameters || (parameters == null ? DERNull.INSTANCE.equals(otherParameters) : (DERNull.INSTANCE.equals(parameters) && otherParameters == null) || parameters.equals(otherParameters))) && this.firstKey.equals(other.firstKey) && this.secondKey.equals(other.secondKey) && this.extraParams.equals(other.extraParams);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        ASN1Encodable parameters = this.algorithm.getParameters();
        // Combines the components with factor 7, last component first. Missing and explicit-null
        // parameters both add 0, matching equals.
        return (((((((this.extraParams.hashCode() * 7) + this.secondKey.hashCode()) * 7) + this.firstKey.hashCode()) * 7) + this.algorithm.getAlgorithm().hashCode()) * 7) + ((parameters == null || DERNull.INSTANCE.equals(parameters)) ? 0 : parameters.hashCode());
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Encodes a four-element sequence in constructor order.
        ASN1EncodableVector vector = new ASN1EncodableVector(4);
        vector.add(this.algorithm);
        vector.add(this.firstKey);
        vector.add(this.secondKey);
        vector.add(this.extraParams);
        return new DERSequence(vector);
    }
}
