// Stand-in for an R8-merged helper class under a kotlinx name (not served under it): the matrix
// transposes that the Facebook SDK's on-device model applies to its weights when it loads them.
package kotlinx.coroutines;

public final class a0_2 {

    private a0_2() {
    }

    /** The rows x cols matrix in values, transposed. */
    public static float[] C(float[] values, int rows, int cols) {
        float[] out = new float[rows * cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                out[j * rows + i] = values[i * cols + j];
            }
        }
        return out;
    }

    /** The d0 x d1 x d2 tensor in values with its axes reversed. */
    public static float[] D(int d0, int d1, int d2, float[] values) {
        float[] out = new float[d0 * d1 * d2];
        for (int i = 0; i < d0; i++) {
            for (int j = 0; j < d1; j++) {
                for (int k = 0; k < d2; k++) {
                    out[k * d0 * d1 + j * d0 + i] = values[i * d1 * d2 + j * d2 + k];
                }
            }
        }
        return out;
    }
}
