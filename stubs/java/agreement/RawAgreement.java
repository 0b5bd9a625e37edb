// Stand-in for a crypto library interface (Bouncy Castle's raw key agreement, under an invented
// name outside its packages: its jar is signed, so the JVM loads no other class into them): set
// up with a private key, then computes the shared secret with a peer's public key.
package agreement;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public interface RawAgreement {
    void init(CipherParameters parameters);

    /** The size of the shared secret, in bytes. */
    int H();

    /** Writes the secret shared with publicKey into output. */
    void C(AsymmetricKeyParameter publicKey, byte[] output);
}
