/*
 * Key specification carrying a count, two short matrices and a short vector. The constructor keeps
 * the caller's array references without copying them.
 */
package crypto.keys;

import java.security.spec.KeySpec;

public final class KeyBlock implements KeySpec
{
    public final int count;
    public final short[][] matrixA;
    public final short[][] matrixB;
    public final short[] vector;


    public KeyBlock(int count, short[][] matrixA, short[][] matrixB, short[] vector)
    {
        this.count = count;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vector = vector;
    }
}
