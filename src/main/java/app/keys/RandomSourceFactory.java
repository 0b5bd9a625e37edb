package app.keys;

import java.security.SecureRandom;

/** Random output drawn from a SecureRandom (Bouncy Castle's entropy source provider). */
public final class RandomSourceFactory {
    public final SecureRandom random;

    public RandomSourceFactory(SecureRandom random) {
        this.random = random;
    }

    public RandomOutput createOutput() {
        return new RandomOutput(random);
    }
}
