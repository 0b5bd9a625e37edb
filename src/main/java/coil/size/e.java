/*
 * Holds a view with a subtractPadding flag; equals and hashCode combine both, so the same view
 * with a different flag is unequal.
 */
package coil.size;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class e implements i_2 {
    public final View a;
    public final boolean b;

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof e) && Intrinsics.areEqual(this.a, ((e) obj).a) && this.b == ((e) obj).b);
    }

    @Override
    public int hashCode() {
        return (this.a.hashCode() * 31) + Boolean.hashCode(this.b);
    }

    public e(View view, boolean subtractPadding) {
        this.a = view;
        this.b = subtractPadding;
    }
}
