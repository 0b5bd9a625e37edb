package app.keys;

import java.security.SecureRandom;

/** Random bytes from a RandomSourceFactory's SecureRandom. */
public final class RandomOutput {
    private final SecureRandom random;

    public RandomOutput(SecureRandom random) {
        this.random = random;
    }

}
