// Stand-in for the fotoapparat camera library's FocusView (not served): a layer over the preview
// that hands taps on to its focus listener (b) and shows the indicator (a) there.
package io.fotoapparat.view;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public class FocusView extends FrameLayout {
    public final c_2 a;
    public Function1 b;

    public FocusView(Context context) {
        super(context);
        a = new c_2(context);
        addView(a, new LayoutParams(48, 48));
    }
}
