package params;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;

/**
 * A signer's key together with the random source to sign with.
 */
public final class RandomParams implements CipherParameters {
    public final CipherParameters parameters;
    public final SecureRandom random;

    public RandomParams(CipherParameters parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }
}
