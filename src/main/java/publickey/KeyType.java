/*
 * Holds an integer key-type code; the two-argument constructor restricts its first argument to 0
 * through 4 before storing it.
 */
package publickey;

public final class KeyType extends KeyTypeInfo {

    public int value;

    public KeyType(int val) {
        value = val;
    }

    // Values other than 1 to 4 fall back to 0.
    public KeyType(int namedCurveConst, int keyType)
    {
        this(namedCurveConst == 1 ? 1 :
                namedCurveConst == 2 ? 2 :
                        namedCurveConst == 4 ? 4 :
                                namedCurveConst == 3 ? 3 : 0);
    }
}
