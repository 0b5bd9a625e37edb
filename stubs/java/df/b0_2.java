// Stand-in for a crypto library internal (Bouncy Castle's, under an invented name outside its
// signed packages): makes X25519 key pairs from a random source.
package df;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;

import java.security.SecureRandom;

public final class b0_2 {
    public final SecureRandom random;

    public b0_2(SecureRandom random) {
        this.random = random;
    }

    /** A fresh key pair. */
    public c0_2 a() {
        return new c0_2(new X25519PrivateKeyParameters(random));
    }
}
