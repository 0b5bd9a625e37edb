// Stand-in for a crypto library internal (Bouncy Castle's, under an invented name; its jar is
// signed, so no class joins its packages): what a key pair generator is set up with.
package keygen;

import java.security.SecureRandom;

public class KeyGenerationParameters {
    public final SecureRandom random;
    public final int strength;

    public KeyGenerationParameters(SecureRandom random, int strength) {
        this.random = random;
        this.strength = strength;
    }
}
