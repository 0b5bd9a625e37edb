/*
 * A Glide target that shows the loaded resource as the bitmap of the activity's sticker image. The
 * request must produce a Bitmap, or the cast fails.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends SimpleTarget {
    public final ImageEditActivity activity;

    public ImageLoadTarget(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(Object obj, Transition transition) {
        this.activity.stickerImage.setImageBitmap((Bitmap) obj);
    }
}
