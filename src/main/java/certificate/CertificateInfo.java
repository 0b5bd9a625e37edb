/*
 * Gives read access to a certificate's to-be-signed body and to its issuer and subject names as
 * Bouncy Castle objects.
 */
package certificate;

import org.bouncycastle.asn1.x500.X500Name;

import org.bouncycastle.asn1.x509.TBSCertificate;

public interface CertificateInfo
{
    TBSCertificate getTBSCertificateNative();

    X500Name getIssuerX500Name();

    X500Name getSubjectX500Name();
}
