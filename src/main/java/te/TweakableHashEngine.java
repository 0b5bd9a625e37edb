package te;

import org.bouncycastle.crypto.engines.ThreefishEngine;

/**
 * The state a tweakable block hash (Skein's UBI chaining) shares with its block buffer
 * (app.crypto.GcmCipher kind 2): the Threefish cipher and the current chain value that keys it.
 */
public final class TweakableHashEngine {
    public final ThreefishEngine cipher;
    public long[] chainValue;

    public TweakableHashEngine(ThreefishEngine cipher, long[] chainValue) {
        this.cipher = cipher;
        this.chainValue = chainValue;
    }
}
