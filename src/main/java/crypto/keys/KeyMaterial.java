/*
 * Key specification grouping two short matrices, two short vectors, an int index array and
 * LookupKey entries. Each array is stored exactly as passed, so the caller and this object share
 * the same arrays.
 */
package crypto.keys;

import java.security.spec.KeySpec;

import keys.LookupKey;

public final class KeyMaterial implements KeySpec
{
    public final short[][] matrixA;
    public final short[] vectorB;
    public final short[][] matrixC;
    public final short[] vectorD;
    public final int[] indices;
    public final LookupKey[] entries;


    public KeyMaterial(short[][] matrixA, short[] vectorB, short[][] matrixC, short[] vectorD, int[] indices, LookupKey[] entries)
    {
        this.matrixA = matrixA;
        this.vectorB = vectorB;
        this.matrixC = matrixC;
        this.vectorD = vectorD;
        this.indices = indices;
        this.entries = entries;
    }
}
