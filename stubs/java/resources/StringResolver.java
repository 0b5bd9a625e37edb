// Stand-in for a crypto library internal (a hash-signature scheme's array helper, under an
// invented name): deep copies of byte arrays.
package resources;

public final class StringResolver {

    private StringResolver() {
    }

    public static byte[][] copy(byte[][] arrays) {
        byte[][] out = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            out[i] = arrays[i].clone();
        }
        return out;
    }
}
