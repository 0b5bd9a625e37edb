/*
 * Pairs a width and a height dimension, compared and hashed by both sides; c is the shared size
 * with both sides undefined.
 */
package coil.size;


import kotlin.jvm.internal.Intrinsics;
public final class f_2 {
    public static final f_2 c;
    public final t1.b_2 a;
    public final t1.b_2 b;

    static {
        b_2 undefined = b_2.p;
        c = new f_2(undefined, undefined);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof f_2) && Intrinsics.areEqual(this.a, ((f_2) obj).a) && Intrinsics.areEqual(this.b, ((f_2) obj).b));
    }

    @Override
    public int hashCode() {
        // With pixel sides, Size(3,5) hashes to 3*31+5 = 98 and Size(5,3) to 158, so order
        // matters.
        int hashCode = this.a.hashCode() * 31;
        return hashCode + this.b.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + this.a + ", height=" + this.b + ")";
    }

    public f_2(t1.b_2 width, t1.b_2 height) {
        this.a = width;
        this.b = height;
    }
}
