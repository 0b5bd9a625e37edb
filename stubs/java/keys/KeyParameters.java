// Stand-in for a crypto library internal (a hash-signature scheme's parameters, under an invented
// name): how many entries a public key has and how long each is.
package keys;

public final class KeyParameters {
    public final int keyCount;
    public final int keyLength;

    public KeyParameters(int keyCount, int keyLength) {
        this.keyCount = keyCount;
        this.keyLength = keyLength;
    }
}
