/*
 * Size source whose a returns the shared fully undefined size c at once, ignoring the
 * continuation; any two instances are equal, since both hold that size.
 */
package coil.size;


import kotlin.jvm.internal.Intrinsics;
public final class d_2 implements g_2 {
    public final f_2 a;

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof d_2) && Intrinsics.areEqual(this.a, ((d_2) obj).a));
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    public d_2() {
        this.a = f_2.c;
    }

    @Override
    public Object a(kotlin.coroutines.Continuation continuation) {
        return this.a;
    }
}
