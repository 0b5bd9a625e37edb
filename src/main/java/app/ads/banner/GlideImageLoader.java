/*
 * Displays an image in an ImageView by handing the string to Glide, which loads it using the given
 * context.
 */
package app.ads.banner;

import android.content.Context;
import android.widget.ImageView;

import app.imaging.ByteUtils;

import com.bumptech.glide.Glide;

public final class GlideImageLoader extends ByteUtils {
    @Override
    public final void displayImage(Context context, ImageView imageView, String str) {
        Glide.with(context).load(str).into(imageView);
    }
}
