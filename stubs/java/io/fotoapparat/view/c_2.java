// Stand-in for the fotoapparat camera library's focus indicator (not served): a view that fades in
// and out where focus was asked for.
package io.fotoapparat.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public final class c_2 extends View {
    public final ObjectAnimator a;

    public c_2(Context context) {
        super(context);
        a = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 0f);
        a.setDuration(800L);
    }
}
