/*
 * Singleton dimension with identity equality, so compare against shared p.
 */
package coil.size;

public final class b_2 extends t1.b_2 {
    public static final b_2 p = new b_2();

    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
