// Stand-in for a Firebase Realtime Database internal (the library is not served): its utilities'
// table of hex digits.
package utilities;

public final class Utilities {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private Utilities() {
    }
}
