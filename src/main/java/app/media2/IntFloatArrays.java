/*
 * Holds one int array and one float array; only the float array can be reassigned.
 */
package app.media2;

public final class IntFloatArrays {
    public final int[] intValues;
    public float[] floatValues;

    public IntFloatArrays(float[] floatValues, int[] intValues) {
        this.intValues = intValues;
        this.floatValues = floatValues;
    }
}
