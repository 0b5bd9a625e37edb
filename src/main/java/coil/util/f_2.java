package coil.util;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * The bitmap configs an image transformation may be handed: ARGB_8888, and RGBA_F16 from API 26.
 */
public final class f_2 {

    public static final Bitmap.Config[] a = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};

    private f_2() {
    }
}
