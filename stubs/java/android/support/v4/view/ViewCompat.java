// Stand-in for the two members of the old support library's ViewCompat that
// com.lsjwzh:materialloadingprogressbar (CircleProgressBar, built against android.support) calls.
// support-compat 28.0.0 itself can't be added: its resources clash with androidx.core's in the one
// aapt pass (fontStyle, fontProviderFetchStrategy ... defined with other formats). Project code uses
// androidx.core.view.ViewCompat.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

public class ViewCompat {
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }
}
