// Stand-in for a crypto library internal (Bouncy Castle's, under an invented name): the random
// source and Diffie-Hellman parameters a key pair is made with.
package dh;

import java.security.SecureRandom;

import keygen.KeyGenerationParameters;

public final class DhKeyGenerationParameters extends KeyGenerationParameters {
    public final DhParameters parameters;

    public DhKeyGenerationParameters(SecureRandom random, DhParameters parameters) {
        super(random, parameters.p.bitLength());
        this.parameters = parameters;
    }
}
