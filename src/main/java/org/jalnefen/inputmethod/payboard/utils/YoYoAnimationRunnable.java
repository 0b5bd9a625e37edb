/*
 * Runnable that plays a YoYo animation on the stored image view. Mode 0 plays FlipInY once over
 * 800 ms; any other mode plays Swing over 700 ms and keeps repeating it.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public final class YoYoAnimationRunnable implements Runnable {

    public final int mode;
    public final ImageView imageView;

    public YoYoAnimationRunnable(ImageView imageView, int i) {
        this.mode = i;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ImageView imageView = this.imageView;
        switch (i) {
            case 0:
                // Float.MAX_VALUE is YoYo's center-pivot value, so the view's own center is used.
                YoYo.with(Techniques.FlipInY).duration(800).repeat(0).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(imageView);
                return;
            default:
                ArrayList list = AppUtils.itemList;
                // repeat(-1) is YoYo's infinite setting, so the swing continues until the
                // animation is stopped elsewhere.
                YoYo.with(Techniques.Swing).duration(700).repeat(-1).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(imageView);
                return;
        }
    }
}
