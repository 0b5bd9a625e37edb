// Stand-in for a crypto library internal (Bouncy Castle's, under an invented name outside its
// signed packages): an X25519 key pair, the private key (b) and its public key (a).
package df;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public final class c0_2 {
    public final X25519PublicKeyParameters a;
    public final X25519PrivateKeyParameters b;

    public c0_2(X25519PrivateKeyParameters privateKey) {
        this.b = privateKey;
        this.a = privateKey.generatePublicKey();
    }
}
