/*
 * Read-only view of a certificate that exposes its to-be-signed structure and its issuer and
 * subject names.
 */
package unnamed;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.TBSCertificate;

public interface CertificateView {
    TBSCertificate getTBSCertificateNative();

    X500Name getIssuerX500Name();

    X500Name getSubjectX500Name();
}
