// Stand-in for an R8-merged helper class under a kotlin-reflect name (not served under it): Bouncy
// Castle's 512-bit word helpers that the GCM multiplier table in app.info.TaskDispatcher uses.
package kotlin.reflect.jvm;

public final class a_2 {
    private a_2() {
    }

    /** z = x XOR y, over 8 words. */
    public static void a(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 8; i++) {
            z[i] = x[i] ^ y[i];
        }
    }

    /** Copies the 8 words of x into z. */
    public static void e(long[] x, long[] z) {
        System.arraycopy(x, 0, z, 0, 8);
    }
}
