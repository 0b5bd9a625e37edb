/*
 * Glide transformation that blocks the calling thread for delayMillis, one second, and then
 * returns the input bitmap unchanged.
 */
package app.status;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class PauseBitmapTransform extends BitmapTransformation {
    public final int delayMillis = 1000; // delay in milliseconds before the bitmap is returned

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException ignored) {}
        // An interrupt only ends the wait early; the bitmap is returned either way.
        return toTransform;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
