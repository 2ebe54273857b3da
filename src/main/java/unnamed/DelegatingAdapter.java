/*
 * ASN.1 object wrapping an AlgorithmIdentifier, which is built from an OID, from an OID plus
 * parameters, or from a parsed sequence, and which encodes exactly as that identifier does.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class DelegatingAdapter extends ASN1Object {
    public final AlgorithmIdentifier delegate;

    public DelegatingAdapter(ASN1ObjectIdentifier algorithm) {
        this.delegate = new AlgorithmIdentifier(algorithm);
    }

    public DelegatingAdapter(ASN1ObjectIdentifier algorithm, ASN1Object parameters) {
        this.delegate = new AlgorithmIdentifier(algorithm, parameters);
    }

    public DelegatingAdapter(ASN1Sequence sequence) {
        this.delegate = AlgorithmIdentifier.getInstance(sequence);
    }

    @Override // org.bouncycastle.asn1.ASN1Object
    public final ASN1Primitive toASN1Primitive() {
        // Encoding is delegated whole, so the output is the AlgorithmIdentifier's own SEQUENCE of
        // algorithm and optional parameters.
        return this.delegate.toASN1Primitive();
    }
}
