// Stand-in for a crypto library interface (Bouncy Castle's JCA helper, not a served class under
// this name): makes the JCA's engines from one provider.
package l9;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

public interface e {
    Mac B(String algorithm) throws NoSuchAlgorithmException;

    AlgorithmParameters F(String algorithm) throws Exception;

    Cipher l(String algorithm) throws Exception;

    SecureRandom p() throws NoSuchAlgorithmException;

    CertificateFactory r(String algorithm) throws CertificateException;

    SecretKeyFactory t(String algorithm) throws NoSuchAlgorithmException;

    Signature v(String algorithm) throws NoSuchAlgorithmException;

    KeyFactory w(String algorithm) throws NoSuchAlgorithmException;
}
