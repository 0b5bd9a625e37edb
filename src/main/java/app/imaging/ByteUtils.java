package app.imaging;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture from its address into an image view (the banner carousel's image loader). */
public abstract class ByteUtils {
    public abstract void displayImage(Context context, ImageView imageView, String url);
}
