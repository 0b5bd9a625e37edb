/*
 * Size source whose a returns a square size with both sides equal to the larger display dimension
 * in pixels, read from the context's resources on each call; equality and hashing follow the
 * context.
 */
package coil.size;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.DisplayMetrics;

public final class c_2 implements g_2 {
    public final Context a;

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof c_2) && Intrinsics.areEqual(this.a, ((c_2) obj).a));
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    public c_2(Context context) {
        this.a = context;
    }

    @Override
    public Object a(kotlin.coroutines.Continuation continuation) {
        DisplayMetrics displayMetrics = this.a.getResources().getDisplayMetrics();
        // E.g. a 1080x2400 display gives 2400 by 2400.
        a_2 pixels = new a_2(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels));
        return new f_2(pixels, pixels);
    }
}
